package com.garretro.touchui.model;

/**
 * One selected slot of Layout_Settings' lists.
 */
public class SelectedListModels {
}
