/*
 * Builds list rows for ModelEmoji categories, each showing the category name and, for premium
 * rows, either a lock or a gift icon. Non-premium rows hide both icons. Premium rows with id 14 or
 * 24 show the gift. Id 20 shows the lock only while the date stored in preferences differs from
 * today and the stored launch count is below 5; otherwise it shows the gift. Both preference files
 * are re-read on every getView call, so the icons follow the latest stored values whenever a row
 * is drawn.
 */
package com.rennerel.FontForWhatsapp.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CategoryAdapter extends BaseAdapter {
    Context context;
    /**
     * Launch count read from the "launch" preferences under "numRun", defaulting to 0; refreshed
     * on each getView call.
     */
    int runCount;
    ArrayList<ModelEmoji> emojis;
    private DataBaseHelper data;
    private static LayoutInflater inflater = null;
    private SharedPreferences sharedLaunch,firstRun;
    /**
     * c_date is today formatted as dd-MM-yyyy; l_date is the string stored under "todayDate", or
     * "" when nothing has been stored yet.
     */
    private  String c_date,l_date;

    public CategoryAdapter(Context c, ArrayList<ModelEmoji> emojis) {
        this.emojis=emojis;
        this.context=c;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int pos) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed-in view is never reused, so each
        // row is set up from scratch.
        Holder holder = new Holder();
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View ret = null;
        ModelEmoji category=emojis.get(position);
        Log.d("test_id",String.valueOf(category.getCat_id()));
        Log.d("test_Pre",category.getPremium());
        Log.d("test_text",category.getCat_name());

        sharedLaunch = context.getSharedPreferences("launch", Context.MODE_PRIVATE);
        runCount = sharedLaunch.getInt("numRun", 0);

        // Holds the stored "todayDate" that is compared against today's date for category 20.
        firstRun = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        Calendar c = Calendar.getInstance();
        System.out.println("Date = " + c.getTime());

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // The dates are compared as plain strings, so they match only when the stored value was
        // written with the same dd-MM-yyyy pattern on the same day.
        c_date = simpleDateFormat.format(c.getTime());
        l_date = firstRun.getString("todayDate", "");

        ret = inflate.inflate(R.layout.row_font, null);
        holder=new Holder();
        holder.nameText=(TextView)ret.findViewById(R.id.txtName);
        holder.lockImage=(ImageView)ret.findViewById(R.id.imgLock);
        holder.giftImage=(ImageView)ret.findViewById(R.id.imgGift);
        holder.nameText.setText(category.getCat_name());
        String lockType=category.getPremium();
        int cat_id=category.getCat_id();
        if(lockType.equals("Y"))
        {
            // For premium rows whose id is not 14, 20 or 24, the icons keep whatever visibility
            // the layout gives them.
            if(cat_id==14)
            {
                holder.lockImage.setVisibility(View.GONE);
                holder.giftImage.setVisibility(View.VISIBLE);
            }
            else if(cat_id==20)
            {
                // Worked cases: if the stored date is from another day and runCount is 3, the lock
                // shows. If runCount is 5, or the stored date equals today, the gift shows.
                if(!c_date.equals(l_date) && runCount<5) {
                    holder.lockImage.setVisibility(View.VISIBLE);
                    holder.giftImage.setVisibility(View.GONE);
                }
                else {
                    holder.lockImage.setVisibility(View.GONE);
                    holder.giftImage.setVisibility(View.VISIBLE);
                }
            }
            else if(cat_id==24)
            {
                holder.lockImage.setVisibility(View.GONE);
                holder.giftImage.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            holder.lockImage.setVisibility(View.GONE);
            holder.giftImage.setVisibility(View.GONE);
        }

        // The holder is attached as the tag, but this class never reads it back.
        ret.setTag(holder);
        return ret;
    }

    protected class Holder
    {
        TextView nameText;

        ImageView lockImage,giftImage;
    }
}
