// Stand-in for Firestore's DocumentSnapshot.ServerTimestampBehavior, named by this app as a top-level class: only what this app calls.
package com.google.firebase.firestore;

public enum DocumentSnapshot$ServerTimestampBehavior {
    DEFAULT
}
