/*
 * Replacement for the CarouselPicker library (not served by any registry here): a ViewPager that
 * pages the given drawables, with the adapter and items the app uses. Written for this app.
 */
package in.goodiebag.carouselpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CarouselPicker extends ViewPager {

    public interface PickerItem {
        int getDrawable();
    }

    public static class DrawableItem implements PickerItem {
        private final int drawable;

        public DrawableItem(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }
    }

    /** One page an item, showing its drawable. */
    public static class CarouselViewAdapter extends PagerAdapter {
        private final Context context;
        private final List<PickerItem> items;

        /**
         * This stub ignores the layout argument and builds each page as a plain ImageView in
         * instantiateItem, whereas the library's adapter inflates its pages from a layout
         * resource.
         */
        public CarouselViewAdapter(Context context, List<PickerItem> items, int layout) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(context);
            page.setImageResource(items.get(position).getDrawable());
            page.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public CarouselPicker(Context context) {
        super(context);
    }

    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
