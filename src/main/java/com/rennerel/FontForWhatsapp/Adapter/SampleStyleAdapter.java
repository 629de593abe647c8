/*
 * Builds list rows of style names, each with a lock icon chosen from lock types read from the
 * database. On every getView call, loadLockType opens the database, copies each record's lock type
 * into lockTypes, and closes it again. The lock type at index i is paired with the style name at
 * index i, so both lists must share order, and lockTypes must have an entry for every shown
 * position. Row views are reused through a Holder tag.
 */
package com.rennerel.FontForWhatsapp.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rennerel.FontForWhatsapp.Custome.CustomRegularTextView;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;
import com.rennerel.FontForWhatsapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SampleStyleAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> styleNames;
    private DataBaseHelper data;
    private static LayoutInflater inflater = null;
    /**
     * Rebuilt by loadLockType on each getView call; an entry may be null.
     */
    ArrayList<String> lockTypes;
	private String status;

    public SampleStyleAdapter(Context c, ArrayList<String> stylename) {
        this.styleNames=stylename;
        this.context=c;
        notifyDataSetChanged();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return styleNames.get(position);
    }

    @Override
    public int getCount() {
        return styleNames.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // This runs a full database read for every row drawn, so the lock types always come from
        // the database and never from a cache.
        loadLockType();

        View ret = null;
        // Inflate and cache the child views for a new row; a recycled row takes them from its tag
        // below.
        if (convertView == null) {
            ret = inflate.inflate(R.layout.row_font, null);
            holder=new Holder();
            holder.nameText=(CustomRegularTextView) ret.findViewById(R.id.txtName);
            holder.lockImage=(ImageView)ret.findViewById(R.id.imgLock);

            holder.nameText.setText(styleNames.get(position).toString());

            // A null lock type only logs a message and leaves the icon as it was, which on a
            // recycled row is the previous item's state.
            if(lockTypes.get(position) !=null) {

                // "Y" is checked first, so a value containing both letters shows the lock. A value
                // containing neither leaves the icon unchanged.
                if(lockTypes.get(position).contains("Y"))
                {
                    holder.lockImage.setVisibility(View.VISIBLE);
                }
                else if(lockTypes.get(position).contains("N"))
                {
                    holder.lockImage.setVisibility(View.GONE);
                }
            }
            else {Log.i("No data","No data");}

            ret.setTag(holder);
        } else {
            // The recycled row still carries the previous name and icon, so both are rebound for
            // this position.
            ret = convertView;
            holder = (Holder) ret.getTag();
            holder.nameText.setText(styleNames.get(position).toString());

            if(lockTypes.get(position) !=null) {

                if(lockTypes.get(position).contains("Y"))
                {
                    holder.lockImage.setVisibility(View.VISIBLE);
                }
                else if(lockTypes.get(position).contains("N"))
                {
                    holder.lockImage.setVisibility(View.GONE);
                }
            }
            else {Log.i("No data","No data");}
        }
        return ret;
    }

    protected class Holder
    {
        CustomRegularTextView nameText;

        ImageView lockImage;
    }

    public void loadLockType() {
        data = new DataBaseHelper(context);
        try {
            // An IOException is printed and reading continues with whatever database state exists.
            data.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<DataBaseModel> lockTypeOfStyle = data.getLockTypeOfStyle();
        // A new list replaces the old one on each call; entries follow the order in which
        // getLockTypeOfStyle returns the records.
        lockTypes = new ArrayList<>();
        for (DataBaseModel word : lockTypeOfStyle) {
            String lockWord = word.getLock_type();
            lockTypes.add(lockWord);
        }
        data.close();
    }
}
