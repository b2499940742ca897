/*
 * Carries one user's work and school lookup result, with empty strings when nothing is found.
 */
package com.solrolor.data.managers;

public class RetrieveWorkAndEducation {

    public boolean isSuccess;
    public String work = "";
    public String school = "";
    public long userId;
    public long workId;
    public long schoolId;
    public Object userData;
}
