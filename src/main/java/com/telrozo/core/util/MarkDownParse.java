package com.telrozo.core.util;

public class MarkDownParse {
    /**
     * Converts newlines and asterisk markup to HTML. Null gives "". Tags still open at the end are
     * not closed.
     */
    public static String formatAsHTML(String data){
        if(data == null){
            return "";
        }

        StringBuffer sbData =new StringBuffer();



        boolean openb= false; //flag for <b>
        boolean openi= false; //flag for  <i>


        for(int i=0;i<data.length();i++){

            // The newline character itself is still appended by the else branch after the <br>, so
            // "\r\n" yields two <br>.
            if(data.charAt(i) =='\n' ||    data.charAt(i) =='\r'){

                sbData.append("<br>");

            }

            // With "***", the first two characters toggle bold and the third toggles italic.
            if(data.charAt(i) =='*'){
                // "**" toggles bold, a single "*" toggles italic
                if(i<data.length()-1 && data.charAt(i+1)=='*'){
                    //bold
                    if(openb){
                        //add closing b
                        sbData.append("</b>");
                        //update bold Flag
                        openb=false;
                        //increase loop counter to remove next '*'
                        i++;
                    }else{
                        //Add starting b
                        sbData.append("<b>");
                        //update bold Flag
                        openb=true;
                        //increase loop counter to remove next '*'
                        i++;
                    }
                }else{

                    if(openi){
                        //add closing i
                        sbData.append("</i>");
                        //update italic Flag
                        openi=false;
                    }else{
                        //Add starting i
                        sbData.append("<i>");
                        //update italic Flag
                        openi=true;
                    }

                }
            }else{

                //handle tricky characters here
                if(data.charAt(i) =='/'){
                    if(i>=data.length()-1){
                        sbData.append(data.charAt(i));
                    }else{
                        //look for a *
                        if(data.charAt(i+1) == '*'){
                            //remove / store just '*'
                            sbData.append("*");
                            i++;
                        }else{
                            sbData.append(data.charAt(i));
                        }
                    }
                }else if(data.charAt(i) =='\\'){
                    // backslashes are dropped
                }else{
                    sbData.append(data.charAt(i));
                }

            }

        }


        return sbData.toString();
    }
}
