package com.garretro.touchui.services;

import android.accessibilityservice.AccessibilityService;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretro.touchui.R;
import com.garretro.touchui.utils.Utils;

/**
 * Accessibility service that also receives touch and click events for its own views. The slot
 * containers and preferences held here decide how each action slot is drawn.
 */
public class AssistiveTouch extends AccessibilityService implements View.OnTouchListener, View.OnClickListener {

    /**
     * Slot containers, grouped by how many slots are shown. The group for a count of k holds k
     * layouts starting at index k(k-1)/2, with linearLayout counted as index 0. For k = 4 that
     * gives 4*3/2 = 6, so linearLayout6 to linearLayout9. The nine groups use 1+2+...+9 = 45
     * fields in all, which is why the numbering ends at 44. Within a group, slot j is field number
     * start + j - 1.
     */
    LinearLayout linearLayout;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;
    LinearLayout linearLayout5;
    LinearLayout linearLayout6;
    LinearLayout linearLayout7;
    LinearLayout linearLayout8;
    LinearLayout linearLayout9;
    LinearLayout linearLayout10;
    LinearLayout linearLayout11;
    LinearLayout linearLayout12;
    LinearLayout linearLayout13;
    LinearLayout linearLayout14;
    LinearLayout linearLayout15;
    LinearLayout linearLayout16;
    LinearLayout linearLayout17;
    LinearLayout linearLayout18;
    LinearLayout linearLayout19;
    LinearLayout linearLayout20;
    LinearLayout linearLayout21;
    LinearLayout linearLayout22;
    LinearLayout linearLayout23;
    LinearLayout linearLayout24;
    LinearLayout linearLayout25;
    LinearLayout linearLayout26;
    LinearLayout linearLayout27;
    LinearLayout linearLayout28;
    LinearLayout linearLayout29;
    LinearLayout linearLayout30;
    LinearLayout linearLayout31;
    LinearLayout linearLayout32;
    LinearLayout linearLayout33;
    LinearLayout linearLayout34;
    LinearLayout linearLayout35;
    LinearLayout linearLayout36;
    LinearLayout linearLayout37;
    LinearLayout linearLayout38;
    LinearLayout linearLayout39;
    LinearLayout linearLayout40;
    LinearLayout linearLayout41;
    LinearLayout linearLayout42;
    LinearLayout linearLayout43;
    LinearLayout linearLayout44;
    /**
     * Source of every icon id, label and tint read by setListOnLoad. It must be assigned before
     * that method runs, because every case reads it on its first line.
     */
    SharedPreferences sharedPreferences;

    /**
     * Redraws the icon and label of each slot in the group that matches itemCount, from
     * preferences keyed by slot position. Slot j of any group reads selectActionIconj and
     * selectActionTxtj, so an action stays tied to its position when the count changes: slot 3
     * reads selectActionIcon3 whether 3, 5 or 9 slots are shown. Each container is expected to
     * hold an ImageView at child 0 and a TextView at child 1; a child of another type is left
     * untouched. Only the containers of the chosen group are read, and each of them must be
     * non-null, since getChildCount is called on it.
     */
    void setListOnLoad(RelativeLayout relativeLayout, int itemCount) {
        // Tint shared by every icon and label in the group. It is an ARGB int, and the fallback
        // 0xffffffff is opaque white. The key must hold an int; SharedPreferences throws
        // ClassCastException when the stored type differs, and the same applies to the icon keys
        // (int) and label keys (String) below.
        int color = sharedPreferences.getInt("AssistiveTouchIconColor", 0xffffffff);


        // Counts other than 1 to 9 match no case, so nothing is redrawn and no container field is
        // read.
        switch (itemCount) {
            // One slot: only linearLayout, index 0 of the grouping (1*0/2 = 0), keyed by slot 1.
            case 1:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // The bound comes from the child count, but every pass reads children 0 and 1
                // only, so each pass repeats the same assignments. A container with no children
                // skips the body and keeps whatever it showed before.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View view1 = linearLayout.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        // ic_add_image is both the stored marker for an empty slot and the
                        // fallback when the key is absent, so a slot never configured lands here.
                        // Only visibility is set: the drawable and tint the view already carries
                        // are kept.
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            // Both Wi-Fi drawables are handed to changeIcon instead of being drawn
                            // from the stored id, so either stored variant takes the same path.
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            // Both rotation drawables are handed to changeRotationIcon in the same
                            // way. This branch and the two after the first leave visibility alone,
                            // so an icon hidden elsewhere stays hidden.
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            // Any other stored id is drawn as stored, with the shared tint.
                            imageView.setColorFilter(color);
                            // The stored int is used directly as a drawable resource id; a value
                            // that names no drawable makes getDrawable throw
                            // Resources.NotFoundException.
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    // Child 1 is taken as the label. With a single child getChildAt(1) returns
                    // null, the instanceof test below is false, and the label step is skipped.
                    view1 = linearLayout.getChildAt(1);
                    if (view1 instanceof TextView) {
                        // getString returns the supplied fallback when the key is absent, so a
                        // slot without a stored label shows empty text while the view is made
                        // visible and tinted.
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            // Two slots: start index 2*1/2 = 1, so linearLayout1 and linearLayout2.
            case 2:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 2 (field 1 - 1 + 1). Same steps as the single-slot case, keyed by
                // selectActionIcon1 and selectActionTxt1.
                for (int i = 0; i < linearLayout1.getChildCount(); i++) {
                    View view1 = linearLayout1.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout1.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 2, keyed by selectActionIcon2 and selectActionTxt2.
                for (int i = 0; i < linearLayout2.getChildCount(); i++) {
                    View view1 = linearLayout2.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout2.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Three slots: start index 3*2/2 = 3, end 3 + 3 - 1 = 5.
            case 3:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 3. Keys carry the slot position, not the field number: linearLayout3
                // reads selectActionIcon1.
                for (int i = 0; i < linearLayout3.getChildCount(); i++) {
                    View view1 = linearLayout3.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout3.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 3 (4 - 3 + 1), keys selectActionIcon2 and selectActionTxt2.
                for (int i = 0; i < linearLayout4.getChildCount(); i++) {
                    View view1 = linearLayout4.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout4.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 3, the last of the group (5 - 3 + 1), keys selectActionIcon3 and
                // selectActionTxt3.
                for (int i = 0; i < linearLayout5.getChildCount(); i++) {
                    View view1 = linearLayout5.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout5.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }

                break;
            // Four slots: start index 4*3/2 = 6, end 6 + 4 - 1 = 9.
            case 4:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 4 on linearLayout6, keys ending in 1.
                for (int i = 0; i < linearLayout6.getChildCount(); i++) {
                    View view1 = linearLayout6.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout6.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 4 (7 - 6 + 1), keys ending in 2.
                for (int i = 0; i < linearLayout7.getChildCount(); i++) {
                    View view1 = linearLayout7.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout7.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 4 (8 - 6 + 1), keys ending in 3.
                for (int i = 0; i < linearLayout8.getChildCount(); i++) {
                    View view1 = linearLayout8.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout8.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 4 of 4 (9 - 6 + 1), keys ending in 4. This is the first group that reads
                // selectActionIcon4, so a fourth action stays hidden until at least four slots are
                // shown.
                for (int i = 0; i < linearLayout9.getChildCount(); i++) {
                    View view1 = linearLayout9.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout9.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;

            // Five slots: start index 5*4/2 = 10, end 10 + 5 - 1 = 14.
            case 5:
                Utils.log("checkflow", "setListOnLoad" + itemCount);
                // Logs the child count of the group's first container before it is filled. When it
                // is 0, no loop body below runs for that container.
                Utils.log("getChild", "linearLayout10" + linearLayout10.getChildCount());

                // Slot 1 of 5 on linearLayout10, keys ending in 1.
                for (int i = 0; i < linearLayout10.getChildCount(); i++) {
                    View view1 = linearLayout10.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout10.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 5 (11 - 10 + 1), keys ending in 2.
                for (int i = 0; i < linearLayout11.getChildCount(); i++) {
                    View view1 = linearLayout11.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout11.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 5 (12 - 10 + 1), keys ending in 3.
                for (int i = 0; i < linearLayout12.getChildCount(); i++) {
                    View view1 = linearLayout12.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout12.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 4 of 5 (13 - 10 + 1), keys ending in 4.
                for (int i = 0; i < linearLayout13.getChildCount(); i++) {
                    View view1 = linearLayout13.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout13.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 5 of 5 (14 - 10 + 1), keys ending in 5, the highest key this count reads.
                for (int i = 0; i < linearLayout14.getChildCount(); i++) {
                    View view1 = linearLayout14.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout14.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Six slots: start index 6*5/2 = 15, end 15 + 6 - 1 = 20. Unlike the other groups, the
            // drawing branch here passes a different fallback id to getInt for each slot.
            case 6:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 6 on linearLayout15, keys ending in 1.
                for (int i = 0; i < linearLayout15.getChildCount(); i++) {
                    View view1 = linearLayout15.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_action_notification)));
                        }
                    }
                    view1 = linearLayout15.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 6 (16 - 15 + 1), keys ending in 2.
                for (int i = 0; i < linearLayout16.getChildCount(); i++) {
                    View view1 = linearLayout16.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_action_home)));
                        }
                    }
                    view1 = linearLayout16.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 6 (17 - 15 + 1), keys ending in 3.
                for (int i = 0; i < linearLayout17.getChildCount(); i++) {
                    View view1 = linearLayout17.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_lock)));
                        }
                    }
                    view1 = linearLayout17.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 4 of 6 (18 - 15 + 1), keys ending in 4. The log lines below tag which
                // branch this slot took.
                for (int i = 0; i < linearLayout18.getChildCount(); i++) {
                    View view1 = linearLayout18.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            // Tags the Wi-Fi path for slot 4 of the six-slot group.
                            Utils.log("changeIcon", "if");
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            // Tags the plain-drawable path for the same slot.
                            Utils.log("changeIcon", "else");
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_screenshot)));
                        }
                    }
                    view1 = linearLayout18.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 5 of 6 (19 - 15 + 1), keys ending in 5.
                for (int i = 0; i < linearLayout19.getChildCount(); i++) {
                    View view1 = linearLayout19.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_action_back)));
                        }
                    }
                    view1 = linearLayout19.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 6 of 6 (20 - 15 + 1), keys ending in 6.
                for (int i = 0; i < linearLayout20.getChildCount(); i++) {
                    View view1 = linearLayout20.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout20.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Seven slots: start index 7*6/2 = 21, end 21 + 7 - 1 = 27.
            case 7:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 7 on linearLayout21, keys ending in 1.
                for (int i = 0; i < linearLayout21.getChildCount(); i++) {
                    View view1 = linearLayout21.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout21.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 7 (22 - 21 + 1), keys ending in 2.
                for (int i = 0; i < linearLayout22.getChildCount(); i++) {
                    View view1 = linearLayout22.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout22.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 7 (23 - 21 + 1), keys ending in 3.
                for (int i = 0; i < linearLayout23.getChildCount(); i++) {
                    View view1 = linearLayout23.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout23.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 4 of 7 (24 - 21 + 1), keys ending in 4.
                for (int i = 0; i < linearLayout24.getChildCount(); i++) {
                    View view1 = linearLayout24.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout24.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 5 of 7 (25 - 21 + 1), keys ending in 5.
                for (int i = 0; i < linearLayout25.getChildCount(); i++) {
                    View view1 = linearLayout25.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout25.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 6 of 7 (26 - 21 + 1), keys ending in 6.
                for (int i = 0; i < linearLayout26.getChildCount(); i++) {
                    View view1 = linearLayout26.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout26.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 7 of 7 (27 - 21 + 1), keys ending in 7.
                for (int i = 0; i < linearLayout27.getChildCount(); i++) {
                    View view1 = linearLayout27.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout27.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt7", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Eight slots: start index 8*7/2 = 28, end 28 + 8 - 1 = 35.
            case 8:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 8 on linearLayout28, keys ending in 1.
                for (int i = 0; i < linearLayout28.getChildCount(); i++) {
                    View view1 = linearLayout28.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout28.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 8 (29 - 28 + 1), keys ending in 2.
                for (int i = 0; i < linearLayout29.getChildCount(); i++) {
                    View view1 = linearLayout29.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout29.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 8 (30 - 28 + 1), keys ending in 3.
                for (int i = 0; i < linearLayout30.getChildCount(); i++) {
                    View view1 = linearLayout30.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout30.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 4 of 8 (31 - 28 + 1), keys ending in 4.
                for (int i = 0; i < linearLayout31.getChildCount(); i++) {
                    View view1 = linearLayout31.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout31.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 5 of 8 (32 - 28 + 1), keys ending in 5.
                for (int i = 0; i < linearLayout32.getChildCount(); i++) {
                    View view1 = linearLayout32.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout32.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 6 of 8 (33 - 28 + 1), keys ending in 6.
                for (int i = 0; i < linearLayout33.getChildCount(); i++) {
                    View view1 = linearLayout33.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout33.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 7 of 8 (34 - 28 + 1), keys ending in 7.
                for (int i = 0; i < linearLayout34.getChildCount(); i++) {
                    View view1 = linearLayout34.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout34.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt7", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 8 of 8 (35 - 28 + 1), keys ending in 8.
                for (int i = 0; i < linearLayout35.getChildCount(); i++) {
                    View view1 = linearLayout35.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout35.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt8", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt8", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // Nine slots, the largest group: start index 9*8/2 = 36, end 36 + 9 - 1 = 44, the last
            // container field.
            case 9:
                Utils.log("checkflow", "setListOnLoad" + itemCount);

                // Slot 1 of 9 on linearLayout36, keys ending in 1.
                for (int i = 0; i < linearLayout36.getChildCount(); i++) {
                    View view1 = linearLayout36.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon1", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout36.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt1", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt1", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 2 of 9 (37 - 36 + 1), keys ending in 2.
                for (int i = 0; i < linearLayout37.getChildCount(); i++) {
                    View view1 = linearLayout37.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon2", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout37.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt2", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt2", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 3 of 9 (38 - 36 + 1), keys ending in 3.
                for (int i = 0; i < linearLayout38.getChildCount(); i++) {
                    View view1 = linearLayout38.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon3", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout38.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt3", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt3", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 4 of 9 (39 - 36 + 1), keys ending in 4.
                for (int i = 0; i < linearLayout39.getChildCount(); i++) {
                    View view1 = linearLayout39.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon4", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout39.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt4", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt4", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 5 of 9 (40 - 36 + 1), keys ending in 5.
                for (int i = 0; i < linearLayout40.getChildCount(); i++) {
                    View view1 = linearLayout40.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon5", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout40.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt5", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt5", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 6 of 9 (41 - 36 + 1), keys ending in 6.
                for (int i = 0; i < linearLayout41.getChildCount(); i++) {
                    View view1 = linearLayout41.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon6", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout41.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt6", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt6", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 7 of 9 (42 - 36 + 1), keys ending in 7.
                for (int i = 0; i < linearLayout42.getChildCount(); i++) {
                    View view1 = linearLayout42.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon7", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout42.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt7", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt7", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 8 of 9 (43 - 36 + 1), keys ending in 8.
                for (int i = 0; i < linearLayout43.getChildCount(); i++) {
                    View view1 = linearLayout43.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon8", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout43.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt8", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt8", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                // Slot 9 of 9 (44 - 36 + 1). selectActionIcon9 and selectActionTxt9 are read only
                // here, so a ninth action shows only when all nine slots are in use.
                for (int i = 0; i < linearLayout44.getChildCount(); i++) {
                    View view1 = linearLayout44.getChildAt(0);
                    if (view1 instanceof ImageView) {
                        if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_add_image) {
                            ImageView imageView = (ImageView) view1;
                            imageView.setVisibility(View.VISIBLE);
                        } else if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_wi_fi ||
                                sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_no_wifi) {
                            changeIcon((ImageView) view1);
                        } else if (sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_rotation ||
                                sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image) == R.drawable.ic_rotation_on) {
                            changeRotationIcon((ImageView) view1);
                        } else {
                            ImageView imageView = (ImageView) view1;
                            imageView.setColorFilter(color);
                            imageView.setImageDrawable(getResources().getDrawable(sharedPreferences.getInt("selectActionIcon9", R.drawable.ic_add_image)));
                        }
                    }
                    view1 = linearLayout44.getChildAt(1);
                    if (view1 instanceof TextView) {
                        if (sharedPreferences.getString("selectActionTxt9", "") != null) {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.VISIBLE);
                            txtAction.setTextColor(color);
                            txtAction.setText(sharedPreferences.getString("selectActionTxt9", ""));
                        } else {
                            TextView txtAction = (TextView) view1;
                            txtAction.setVisibility(View.GONE);
                        }
                    }
                }
                break;


        }
    }

}
