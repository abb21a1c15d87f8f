/*
 * Plain data model for the tour feed: a response wrapper whose content holds a list of streams,
 * and each stream is a titled list of posts with an optional author and source. The nested classes
 * are mutable beans with a no-argument constructor and getter and setter pairs, which is the shape
 * the LoganSquare mappers, such as those for Author and Source, fill and read. TourFeedContent can
 * turn itself back into a JSON string through LoganSquare.
 */
package cricket.live.data.response;

import com.bluelinelabs.logansquare.LoganSquare;
import com.telrozo.core.data.response.BaseResponse;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Social stream ("join the tour") feed response. Its mapper reads content from the JSON key "c",
 * and other keys go to BaseResponse.
 */
public class TourResponse extends BaseResponse<TourResponse.TourFeedContent> {

    /**
     * Public and unset until the response is filled, so getContent returns null for a response
     * without content.
     */
    public TourFeedContent content;

    @Override
    public TourFeedContent getContent() {
        return content;
    }

    /**
     * The tour streams, each a titled list of social posts. It is stored as JSON (TourJson).
     */
    public static class TourFeedContent {

        /**
         * Null until setStreams is called; the getter hands out this same list, not a copy.
         */
        private List<Stream> streams;

        public List<Stream> getStreams() {
            return streams;
        }

        public void setStreams(List<Stream> streams) {
            this.streams = streams;
        }

        /**
         * This content as JSON, or "" when it cannot be written.
         */
        public String serialize() {
            // LoganSquare looks up the mapper registered for TourFeedContent; an IOException from
            // it is logged and not rethrown.
            try {
                return LoganSquare.serialize(this);
            } catch (IOException e) {
                Timber.e(e, "Can't serialize");
            }
            // Reached only after a caught IOException, so callers must treat an empty string as a
            // failed write.
            return "";
        }

        public static class Stream {

            /**
             * A primitive int, so a stream whose id was never set reports 0 rather than null.
             */
            private int id;

            private String title;

            private List<Post> posts;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<Post> getPosts() {
                return posts;
            }

            public void setPosts(List<Post> posts) {
                this.posts = posts;
            }

            public static class Post {

                private Author author;

                /**
                 * Kept as the raw string; no date parsing or format check happens in this class.
                 */
                private String datetime;

                /**
                 * Primitive, so it reads false until set; its getter uses the get prefix rather
                 * than is.
                 */
                private boolean hasPlayButton;

                private String image;

                private Source source;

                private String text;

                private String url;

                public Author getAuthor() {
                    return author;
                }

                public void setAuthor(Author author) {
                    this.author = author;
                }

                public String getDatetime() {
                    return datetime;
                }

                public void setDatetime(String datetime) {
                    this.datetime = datetime;
                }

                public boolean getHasPlayButton() {
                    return hasPlayButton;
                }

                public void setHasPlayButton(boolean hasPlayButton) {
                    this.hasPlayButton = hasPlayButton;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public Source getSource() {
                    return source;
                }

                public void setSource(Source source) {
                    this.source = source;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Filled only through its setters by the Author mapper, which leaves a property
                 * null when its key is missing or holds JSON null, an object or an array.
                 */
                public static class Author {

                    private String image;

                    private String name;

                    private String url;

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                /**
                 * Carries only an image; its mapper reads and writes just that one key.
                 */
                public static class Source {

                    private String image;

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }
                }
            }
        }
    }
}
