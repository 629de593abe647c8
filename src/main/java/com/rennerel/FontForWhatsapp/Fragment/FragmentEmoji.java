/*
 * Builds the emoji category list when the view is created. It opens DataBaseHelper, reads every
 * emoji row and closes the helper. Each row is then turned into a ModelEmoji in the same order and
 * shown in a vertical RecyclerView that slides up. The adapter receives only the copied list, so
 * the database does not stay open while the list is displayed.
 */
package com.rennerel.FontForWhatsapp.Fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rennerel.FontForWhatsapp.Adapter.EmojiAdapter;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentEmoji extends BaseFragment {

    private Animator spruceAnimator;
    private RecyclerView.LayoutManager layoutManager;
    private EmojiAdapter emojiAdapter;
    private List<ModelEmoji> categories;
    private RecyclerView rvEmoji;
    private List<DataBaseModel> listEmoji;
    private DataBaseHelper dataBaseHelper;

    public static FragmentEmoji newInstance() {
        FragmentEmoji fragment = new FragmentEmoji();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_emoji, container, false);

        rvEmoji = v.findViewById(R.id.rvEmoji);

        try {
            // Uses the application context so the helper does not hold on to the activity.
            dataBaseHelper = new DataBaseHelper(getActivity().getApplicationContext());
            dataBaseHelper.createDataBase();
            dataBaseHelper.openDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The rows are copied out before close(), so closing afterward does not affect listEmoji.
        listEmoji = dataBaseHelper.getAllEmoji();
        dataBaseHelper.close();
        // Expects getAllEmoji to return at least one row; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        Log.d("test",listEmoji.get(0).getText_emoji_cat_name());
        Log.d("test",listEmoji.get(0).getText_emoji_is_premium());

        Animation myanimation= AnimationUtils.loadAnimation(getActivity(), R.animator.slide_up);
        rvEmoji.startAnimation(myanimation);

        categories = new ArrayList<>();

        // One ModelEmoji per row with cat id, order id, name and premium flag. For example, three
        // rows give three list items in query order.
        for (int i = 0; i < listEmoji.size(); i++) {
            int text_emoji_cat_id = listEmoji.get(i).getText_emoji_cat_id();
            int text_emoji_order_id = listEmoji.get(i).getText_emoji_order_id();
            String text_emoji_cat_name = listEmoji.get(i).getText_emoji_cat_name();
            ModelEmoji category = new ModelEmoji(text_emoji_cat_id, text_emoji_order_id, text_emoji_cat_name, listEmoji.get(i).getText_emoji_is_premium());
            categories.add(category);
        }

        emojiAdapter = new EmojiAdapter(getActivity(),categories);
        // Marks the RecyclerView's own size as independent of adapter content, so content changes
        // skip a relayout of the view itself.
        rvEmoji.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        rvEmoji.setLayoutManager(layoutManager);
        rvEmoji.setAdapter(emojiAdapter);
        return v;

    }
}
