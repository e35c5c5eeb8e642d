/*
 * Feeds the activity's themeItems array to a list, one image per item, with each position doubling
 * as the item id. Rows are inflated once and then reused, with their ImageView cached in a
 * ThemeViewHolder tag. Each bind sets the image, highlights the selected item and attaches a click
 * listener that records the choice.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pink.free.alarmclock.R;

public class ThemeListAdapter extends BaseAdapter {

    final ThemeSettingActivity activity;

    public ThemeListAdapter(ThemeSettingActivity activity) {
        this.activity = activity;
    }

    public Object getItem(int position) {
        return getEntry(position);
    }

    public int getCount() {
        return activity.themeItems.length;
    }

    public ThemeItem getEntry(int index) {
        return activity.themeItems[index];
    }

    public long getItemId(int index) {
        return index;
    }

    /**
     * A recycled view is reused as it is, so bindView must reset every field it sets, which is why
     * the unselected branch clears the background.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = createView(viewgroup);
        }
        Logger.i("getView:" + i);
        bindView(view, i);
        return view;
    }

    public View createView(ViewGroup viewgroup) {
        View view = activity.inflater.inflate(R.layout.activity_theme_setting_list_item, viewgroup, false);

        ThemeViewHolder themeViewHolder = new ThemeViewHolder(this);
        themeViewHolder.imageView = view.findViewById(R.id.image_view);
        view.setTag(themeViewHolder);
        return view;
    }

    public void bindView(View view, int index) {
        final ThemeViewHolder holder = (ThemeViewHolder) view.getTag();
        final ThemeItem item = getEntry(index);

        holder.item = item;
        holder.imageView.setImageResource(item.imageResId);
        if (item.selected) {
            holder.imageView.setBackgroundColor(ContextCompat.getColor(activity.context, R.color.accent_material_light));
        } else {
            holder.imageView.setBackground(null);
        }
        // A new listener is made on each bind, so a recycled row points at the item it currently
        // shows.
        holder.imageView.setOnClickListener(new ThemeItemClickListener(this, item));

    }
}
