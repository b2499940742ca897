/*
 * Reads and deletes a user's work and education entries under the work_education node of Firebase
 * Realtime Database. getWorkAndSchool does a single read of the user's child node and picks the
 * current work and school entries. It hands the result either to the caller's listener or, when
 * none is given, to the bus as a RetrieveWorkAndEducation. The caller's data object is passed
 * through unchanged so the receiver can match the reply to its request.
 */
package com.solrolor.data.managers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.bus.BusProvider;

import java.util.HashMap;
import java.util.Map;

public class WorkAndEducationManager {
    /**
     * All reads and deletes go to children of this node keyed by the user id as text.
     */
    private final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("work_education");
    private final BusProvider busProvider;

    public WorkAndEducationManager(BusProvider bus) {
        busProvider = bus;

        busProvider.register(this);
    }

    /**
     * Without a listener, results go to the bus.
     */
    public void getWorkAndSchool(final long userId, Object data) {
        getWorkAndSchool(userId, data, null);
    }

    /**
     * Each call makes one single-value read, and its callback delivers the outcome once, to either
     * the listener or the bus but not both.
     */
    public void getWorkAndSchool(final long userId, Object data, final OnRetrievedWorkAndEducationListener onRetrievedWorkAndEducationListener) {
        final Object userData = data;

        DatabaseReference profileUserRef = databaseReference.child(String.valueOf(userId));

        profileUserRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                RetrieveWorkAndEducation event = new RetrieveWorkAndEducation();

                if (dataSnapshot != null && dataSnapshot.exists()) { // user data exist in firebase.

                    event.isSuccess = true;
                    event.userId = userId;
                    Object object = dataSnapshot.getValue();

                    // A snapshot that is not a map still counts as success, with empty work and
                    // school and ids of 0.
                    if (object instanceof Map) {

                        HashMap<String, Object> users = (HashMap<String, Object>) object;

                        for (String key : users.keySet()) {
                            if (key.equals("work")) {
                                HashMap<String, Object> workMap = (HashMap<String, Object>) users.get(key);

                                // Each entry is keyed by its numeric id as a string. An entry
                                // without "current" counts as current, and each current entry
                                // overwrites the previous one, so with several the last in HashMap
                                // order wins. For example, entry 12 titled Nurse with current
                                // false and entry 15 titled Chef give work Chef and workId 15.
                                for (Object workKeyObj : workMap.keySet()) {

                                    HashMap<String, Object> workDetailMap = (HashMap<String, Object>) workMap.get(workKeyObj);

                                    boolean isWorkCurrent = false;
                                    if (workDetailMap.get("current") != null) {
                                        isWorkCurrent = (boolean) workDetailMap.get("current");
                                    } else {
                                        isWorkCurrent = true;
                                    }

                                    if (isWorkCurrent) {
                                        if (workDetailMap.get("title") != null) {
                                            event.work = (String) workDetailMap.get("title");
                                        }

                                        // The id is set even when the entry has no title, and a
                                        // non-numeric key throws NumberFormatException out of the
                                        // callback.
                                        String workIdString = (String) workKeyObj;
                                        event.workId = Long.parseLong(workIdString);
                                    }
                                }

                            } else if (key.equals("education")) {
                                HashMap<String, Object> schoolMap = (HashMap<String, Object>) users.get(key);

                                // Same rules as the work branch, filling school and schoolId.
                                for (Object schoolKeyObj : schoolMap.keySet()) {

                                    HashMap<String, Object> schoolDetailMap = (HashMap<String, Object>) schoolMap.get(schoolKeyObj);

                                    boolean isSchoolCurrent = false;
                                    if (schoolDetailMap.get("current") != null) {
                                        isSchoolCurrent = (boolean) schoolDetailMap.get("current");
                                    } else {
                                        isSchoolCurrent = true;
                                    }

                                    if (isSchoolCurrent) {
                                        if (schoolDetailMap.get("title") != null) {
                                            event.school = (String) schoolDetailMap.get("title");
                                        }

                                        String schoolIdString = (String) schoolKeyObj;
                                        event.schoolId = Long.parseLong(schoolIdString);
                                    }
                                }
                            }
                        }
                    }

                    event.userData = userData;
                    // The listener receives only work, school and the passed-through data, not the
                    // ids or isSuccess; the bus event carries every field.
                    if (onRetrievedWorkAndEducationListener == null) {
                        busProvider.post(event);
                    } else {
                        onRetrievedWorkAndEducationListener.onRetrievedWorkAndEducation(event.work, event.school, event.userData);
                    }
                } else { // user does not have data in firebase.
                    // With no data the listener still gets the default empty strings.
                    event.isSuccess = false;
                    event.userId = userId;
                    event.userData = userData;
                    if (onRetrievedWorkAndEducationListener == null) {
                        busProvider.post(event);
                    } else {
                        onRetrievedWorkAndEducationListener.onRetrievedWorkAndEducation(event.work, event.school, event.userData);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {// read failed or was cancelled.
                // A failed or cancelled read gives isSuccess false on the bus, or null work and
                // school to the listener, unlike the empty strings of the no-data case.
                RetrieveWorkAndEducation event = new RetrieveWorkAndEducation();
                event.isSuccess = false;
                event.userId = userId;
                event.userData = userData;
                if (onRetrievedWorkAndEducationListener == null) {
                    busProvider.post(event);
                } else {
                    onRetrievedWorkAndEducationListener.onRetrievedWorkAndEducation(null, null, event.userData);
                }
            }
        });
    }

    /**
     * Removes the user's whole node, work and education alike; the returned task is not observed,
     * so completion or failure is not reported.
     */
    public void deleteWorkAndSchool(long userId) {
        DatabaseReference profileUserRef = databaseReference.child(String.valueOf(userId));
        profileUserRef.removeValue();
    }

    /**
     * Callback alternative to the bus event for getWorkAndSchool.
     */
    public interface OnRetrievedWorkAndEducationListener {
        void onRetrievedWorkAndEducation(String work, String school, Object data);
    }
}
