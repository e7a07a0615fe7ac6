/*
 * Loads key/value pairs from build.prop in the system root directory into a Properties object; a
 * missing or unreadable file throws IOException from the constructor.
 */
package com.quasanex.app.huov7.statusbarutil;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Build prop reader
 *
 */
public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        properties = new Properties();
        properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
    }

}
