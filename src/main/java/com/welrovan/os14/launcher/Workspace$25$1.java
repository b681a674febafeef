/*
 * Gson type token that captures ArrayList<App>, so a list of apps can be deserialized with its
 * element type intact.
 */
package com.welrovan.os14.launcher;

import com.google.gson.reflect.TypeToken;
import com.welrovan.os14.launcher.hideapps.App;

import java.util.ArrayList;

class Workspace$25$1 extends TypeToken<ArrayList<App>> {
    public Workspace$25$1() {
    }
}
