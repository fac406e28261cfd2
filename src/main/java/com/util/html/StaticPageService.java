/*
 * Saves the response of a URL, such as a dynamic page, to a local file as a static copy. toHtml
 * opens the URL with getIn and creates the target file with getOut. It then copies characters with
 * generateHtml and closes both streams with close. main runs the same steps on a fixed address.
 * Both reading and writing use UTF-8.
 */
package com.util.html;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

public class StaticPageService {
   public static void main(String[] args) {
		String jspPage = "http://127.0.0.1:8080/news.do?method=contentindex&id=402880f81bb5af2a011bb5d9485f0003";
        String htmlPage = "";
        BufferedReader in = getIn(jspPage);
        BufferedWriter out = getOut(htmlPage,true);
        generateHtml(in,out);
        close(in,out);
     }
     private static void generateHtml(BufferedReader in,BufferedWriter out){
        if(out==null) return;
        try{
            int c ;
            // Copies one character at a time; the buffered reader and writer batch the underlying
            // reads and writes.
            while((c=in.read())!=-1){
               out.write((char)c);
            }
        }catch(IOException e){
            e.printStackTrace();
        }
     }
     private static BufferedReader getIn(String jspPage){
       BufferedReader in = null;
       try {
			URL url = new URL(jspPage);
			URLConnection urlConn = url.openConnection();
			in = new BufferedReader(new InputStreamReader(urlConn.getInputStream(), "UTF-8"));
            //decode url respone string to "UTF-8" encoding
		}catch (IOException e) {
			e.printStackTrace();
		}
		return in;
     }
     private static BufferedWriter getOut(String htmlPage,boolean flag){
        BufferedWriter out = null;
        try{
	       File htmlFile = new File(htmlPage);
           // With flag true the file is created if absent and then overwritten. With flag false an
           // existing file is left alone and null is returned, which generateHtml and close treat
           // as nothing to write.
           if(flag){
               htmlFile.createNewFile();
           } else {
               if(htmlFile.exists())return null;
               htmlFile.createNewFile();
           }
           out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(htmlFile), "UTF-8"));
           //encode html to  "UTF-8" encoding
         }catch(IOException e){
            e.printStackTrace();
         }
        return out;
     }
     private static void close(BufferedReader in,BufferedWriter out){
        try{
     		in.close();
  			if(out!=null){
                //如果不是null说明有out写入流存在
                out.close();
            }
      	}catch(IOException e){
           e.printStackTrace();
        }
     }

     public static void toHtml(String jspPage,String htmlPage){
        BufferedReader in = getIn(jspPage);
        // toHtml always passes true, so an existing target file is replaced.
        BufferedWriter out = getOut(htmlPage,true);
        generateHtml(in,out);
        close(in,out);
     }

}
