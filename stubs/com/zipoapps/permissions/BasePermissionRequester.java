// Stand-in for the permissions library's base requester: holds the activity it asks on.
package com.zipoapps.permissions;

import androidx.appcompat.app.AppCompatActivity;

public class BasePermissionRequester {
    public final AppCompatActivity activity;

    public BasePermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
    }
}
