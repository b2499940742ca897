/*
 * Decodes the RegistrationStatus returned by registerUserV2 from its Thrift integer through a
 * static map keyed by wire value.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Values run from 1 to 6, with COMPLETE as 6; findByValue returns null for anything else.
 */
public enum RegistrationStatus {
 UPDATE_REQUIRED_INFO (1),
 CREATE_XMPP_ACCOUNT (2),
 SET_LANGUAGE (3),
 UPLOAD_AVATAR (4),
 SET_DEVICE_TOKEN (5),
 COMPLETE (6);

 private final int value;

 private RegistrationStatus(int value) {
   this.value = value;
 }

 public int getValue() {
   return value;
 }

 /**
  * Filled in the static block after the constants exist. Each constant needs a put here, or its
  * number decodes as null.
  */
 private static final Map<Integer, RegistrationStatus> map = new HashMap<Integer, RegistrationStatus>();
 static {
   map.put(1, UPDATE_REQUIRED_INFO);
   map.put(2, CREATE_XMPP_ACCOUNT);
   map.put(3, SET_LANGUAGE);
   map.put(4, UPLOAD_AVATAR);
   map.put(5, SET_DEVICE_TOKEN);
   map.put(6, COMPLETE);
 }

 public static RegistrationStatus findByValue(int value) {
   return map.get(value);
 }
}
