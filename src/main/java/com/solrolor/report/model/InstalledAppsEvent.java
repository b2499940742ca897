/*
 * Wraps one installedApps string in an APP_EVENT; no event key is set, and a null argument leaves
 * the map without installedApps.
 */
package com.solrolor.report.model;

public class InstalledAppsEvent extends Event {

    public InstalledAppsEvent(String installedApps) {
        super("APP_EVENT");
        setInstalledApps(installedApps);
    }

    public void setInstalledApps(String installedApps) {
        if (installedApps == null) {
            map.remove("installedApps");
        } else {
            map.put("installedApps", installedApps);
        }
    }

}
