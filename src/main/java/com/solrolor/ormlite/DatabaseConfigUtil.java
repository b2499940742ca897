/*
 * Standalone program whose main passes the entity classes in the classes array to OrmLite's
 * writeConfigFile, which writes their table configuration to a text file the app bundles as a raw
 * resource.
 */
package com.solrolor.ormlite;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;
import com.solrolor.ormlite.entity.CountryGeo;
import com.solrolor.ormlite.entity.SolrolorContact;
import com.solrolor.ormlite.entity.SolrolorMessage;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

/**
 * This is a supplemental file to generate a "raw\\ormlite_config.txt" file. (OrmLite android
 * config utility.)
 */
public class DatabaseConfigUtil extends OrmLiteConfigUtil {

    /**
     * Only these three entities get configuration written; any entity left out of this array has
     * no entry in the generated file.
     */
    private static final Class<?>[] classes =
            {
                    SolrolorContact.class,
                    SolrolorMessage.class,
                    CountryGeo.class
            };

    public static void main(String[] args) throws SQLException, IOException {
        // The output path is absolute, so the file lands in that one location whatever the working
        // directory is.
        writeConfigFile(new File("D:/Workspace_android_gradle/Solrolor/app/src/main" +
                "/res/raw/ormlite_config.txt"), classes);
    }
}
