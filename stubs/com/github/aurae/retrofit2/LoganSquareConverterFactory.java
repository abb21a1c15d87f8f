// Stand-in for the LoganSquare Retrofit converter, which no registry serves: bodies are read and written with LoganSquare.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts JSON bodies with LoganSquare. Handles classes LoganSquare has a mapper or type converter
 * for, List (or Collection) of such a class, Map with String keys and such values, and other
 * parameterized types LoganSquare can map. For any other type it declines, so a later factory
 * may take it.
 */
public final class LoganSquareConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    private LoganSquareConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        final BodyMapper mapper = mapperFor(type);
        if (mapper == null) {
            return null;
        }
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return mapper.read(value.byteStream());
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final BodyMapper mapper = mapperFor(type);
        if (mapper == null) {
            return null;
        }
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                mapper.write(value, buffer.outputStream());
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }

    /**
     * Reads and writes one body type.
     */
    private abstract static class BodyMapper {

        abstract Object read(InputStream in) throws IOException;

        abstract void write(Object value, OutputStream out) throws IOException;
    }

    private static BodyMapper mapperFor(Type type) {
        if (type instanceof Class) {
            return classMapper((Class<?>) type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type raw = parameterized.getRawType();
            Type[] args = parameterized.getActualTypeArguments();
            if (raw == List.class || raw == Collection.class) {
                Class<?> element = plainClass(args[0]);
                if (element != null && LoganSquare.supports(element)) {
                    return listMapper(element);
                }
            } else if (raw == Map.class && plainClass(args[0]) == String.class) {
                Class<?> valueClass = plainClass(args[1]);
                if (valueClass != null && LoganSquare.supports(valueClass)) {
                    return mapMapper(valueClass);
                }
            }
            return parameterizedMapper(parameterized);
        }
        return null;
    }

    /**
     * The class a type argument stands for: the class itself, or the upper bound of a wildcard.
     * Null when it is itself generic.
     */
    private static Class<?> plainClass(Type type) {
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            type = upper.length > 0 ? upper[0] : Object.class;
        }
        return type instanceof Class ? (Class<?>) type : null;
    }

    @SuppressWarnings("unchecked")
    private static BodyMapper classMapper(final Class<?> cls) {
        if (cls.isArray() || !LoganSquare.supports(cls)) {
            return null;
        }
        final Class<Object> objectClass = (Class<Object>) cls;
        return new BodyMapper() {
            @Override
            Object read(InputStream in) throws IOException {
                return LoganSquare.parse(in, objectClass);
            }

            @Override
            void write(Object value, OutputStream out) throws IOException {
                JsonMapper<Object> mapper = LoganSquare.mapperFor(objectClass);
                mapper.serialize(value, out);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static BodyMapper listMapper(Class<?> element) {
        final Class<Object> elementClass = (Class<Object>) element;
        return new BodyMapper() {
            @Override
            Object read(InputStream in) throws IOException {
                return LoganSquare.parseList(in, elementClass);
            }

            @Override
            void write(Object value, OutputStream out) throws IOException {
                LoganSquare.serialize((List<Object>) value, out, elementClass);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static BodyMapper mapMapper(Class<?> valueType) {
        final Class<Object> valueClass = (Class<Object>) valueType;
        return new BodyMapper() {
            @Override
            Object read(InputStream in) throws IOException {
                return LoganSquare.parseMap(in, valueClass);
            }

            @Override
            void write(Object value, OutputStream out) throws IOException {
                LoganSquare.serialize((Map<String, Object>) value, out, valueClass);
            }
        };
    }

    /**
     * Generic types other than List and Map go through LoganSquare's own parameterized-type
     * mappers (for generic @JsonObject classes). LoganSquare builds its type description from a
     * reflect Type only in a non-public subclass, so it is reached reflectively; if that fails, or
     * LoganSquare has no mapper, the type is declined.
     */
    @SuppressWarnings("unchecked")
    private static BodyMapper parameterizedMapper(ParameterizedType type) {
        final com.bluelinelabs.logansquare.ParameterizedType<Object> loganType;
        try {
            Class<?> concrete = Class.forName(
                    "com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType");
            Constructor<?> constructor = concrete.getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            loganType = (com.bluelinelabs.logansquare.ParameterizedType<Object>) constructor.newInstance(type);
            if (!LoganSquare.supports(loganType)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return new BodyMapper() {
            @Override
            Object read(InputStream in) throws IOException {
                return LoganSquare.parse(in, loganType);
            }

            @Override
            void write(Object value, OutputStream out) throws IOException {
                LoganSquare.serialize(value, loganType, out);
            }
        };
    }
}
