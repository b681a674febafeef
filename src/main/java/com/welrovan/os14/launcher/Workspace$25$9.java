/*
 * Gson TypeToken that captures ArrayList<App>, so fromJson returns a typed list.
 */
package com.welrovan.os14.launcher;

import com.google.gson.reflect.TypeToken;
import com.welrovan.os14.launcher.hideapps.App;

import java.util.ArrayList;

class Workspace$25$9 extends TypeToken<ArrayList<App>> {
    public Workspace$25$9() {
    }
}
