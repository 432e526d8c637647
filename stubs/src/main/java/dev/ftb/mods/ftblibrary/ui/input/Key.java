// Stand-in for FTB Library's Key.
package dev.ftb.mods.ftblibrary.ui.input;

public class Key {}
