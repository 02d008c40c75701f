// Stand-in for the Unity engine: each message is logged.
package com.unity3d.player;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		android.util.Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
	}
}
