// Stand-in for the engine's player activity: the engine is a host that is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
