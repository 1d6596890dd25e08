// Stand-in for the game engine's launcher type: the engine itself is not part of this project.
package com.orange.ui.launcher;

public abstract class GameLauncher{
}
