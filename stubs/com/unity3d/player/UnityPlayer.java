// Stand-in for the Unity player, which hosts the plug-in in the game: it only logs each message that
// the plug-in sends to the scene, under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
