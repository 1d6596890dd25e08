// Stand-in for the game engine's activity: it asks for the game's launcher and keeps it; the
// engine itself (rendering, scenes) is not part of this project.
package com.orange.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.orange.ui.launcher.GameLauncher;

public abstract class GameActivity extends Activity{

	private GameLauncher gameLauncher;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameLauncher = CreateGameLauncher();
	}

	public abstract GameLauncher CreateGameLauncher();
}
