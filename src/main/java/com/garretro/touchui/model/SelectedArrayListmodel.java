package com.garretro.touchui.model;

/**
 * The list of selected slots of Layout_Settings.
 */
public class SelectedArrayListmodel {
}
