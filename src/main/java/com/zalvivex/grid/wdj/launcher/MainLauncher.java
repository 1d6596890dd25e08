package com.zalvivex.grid.wdj.launcher;

import com.orange.ui.launcher.GameLauncher;

/**
 * The game's launcher; its scenes are not part of this source.
 */
public class MainLauncher extends GameLauncher{
}
