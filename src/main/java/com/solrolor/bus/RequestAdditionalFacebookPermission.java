/*
 * Event holding a raw List of permissions, which stays null until assigned.
 */
package com.solrolor.bus;

import java.util.List;

public class RequestAdditionalFacebookPermission {

    public List permission;

}
