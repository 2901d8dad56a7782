/*
 * Fills the side menu list, one row per SlideMenu item, with its icon, its title and an optional
 * divider line. Rows are recycled by ListView: a new row is inflated only when none is offered,
 * and its looked-up views travel with it in a Holder stored as the row's tag.
 */
package app.alvovel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.alvovel.R;
import app.alvovel.model.SlideMenu;

import java.util.ArrayList;

public class SliderMenuAdapter extends BaseAdapter {
    Context context;
    ArrayList<SlideMenu> list;


    public SliderMenuAdapter(Context context, ArrayList<SlideMenu> list) {
        this.context = context;
        this.list = list;
        initialize();
    }

    private void initialize() {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A recycled row already carries its Holder in the tag, so the view lookups run only once
        // per inflated row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new Holder();
            // Inflated without a parent, so the root's layout parameters come from the ListView
            // rather than from the parent.
            convertView = inflater.inflate(R.layout.row_slider_menu, null);

            setView(convertView, holder);

            convertView.setTag(holder);

        } else
            holder = (Holder) convertView.getTag();


        // Runs for both new and recycled rows, so every field must be set here to overwrite the
        // previous item's data.
        setData(holder, position);

        return convertView;
    }

    private void setView(View convertView, Holder holder) {
        holder.txt_title = convertView.findViewById(R.id.txt_title);
        holder.imgv_icon = convertView.findViewById(R.id.imgv_icon);
        holder.view_divider = convertView.findViewById(R.id.view_divider);
        holder.ll_main = convertView.findViewById(R.id.ll_main);
    }

    private void setData(final Holder holder, final int position) {
        // getIcon supplies a drawable resource id, not an image address.
        holder.imgv_icon.setImageResource(list.get(position).getIcon());
        holder.txt_title.setText(list.get(position).getTitle());

        // Both branches set visibility, so a recycled row never keeps a divider from an earlier
        // item.
        if (list.get(position).isDivider()) {
            holder.view_divider.setVisibility(View.VISIBLE);
        } else {
            holder.view_divider.setVisibility(View.GONE);
        }
    }

    private class Holder {
        TextView txt_title;
        ImageView imgv_icon;
        View view_divider;
        LinearLayout ll_main;
    }
}
