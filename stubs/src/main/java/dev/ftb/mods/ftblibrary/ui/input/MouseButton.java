// Stand-in for FTB Library's MouseButton.
package dev.ftb.mods.ftblibrary.ui.input;

public class MouseButton {}
