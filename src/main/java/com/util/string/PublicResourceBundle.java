/*
 * Reads one key from a named resource bundle on the classpath. A missing bundle or key throws
 * MissingResourceException, and main prints a single sample lookup.
 */
package com.util.string;

import java.util.ResourceBundle;

public class PublicResourceBundle {

    public static String getProperty(String file,String property){
        ResourceBundle messages = ResourceBundle.getBundle(file);
        return messages.getString(property);
    }

    public static void main(String[] args) {
        System.out.println(getProperty("system","default.unitid"));
    }
}
