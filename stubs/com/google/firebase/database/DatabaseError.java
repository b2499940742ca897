// Stand-in for com.google.firebase:firebase-database (DatabaseError), which no registry serves.
// The in-process tree never cancels a listener, so nothing creates one; it only types
// ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
