/*
 * Shows the text decoration styles and handles a tap on one. Rows come from DataBaseHelper, which
 * is closed right after reading. Each row is mapped into a ModelEmoji for DecorationStyleAdapter.
 * A tap on a premium row opens UnlockDecorationActivity. A tap on any other row returns the style
 * to the calling activity as a result and finishes it.
 */
package com.rennerel.FontForWhatsapp.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rennerel.FontForWhatsapp.Activity.UnlockDecorationActivity;
import com.rennerel.FontForWhatsapp.Adapter.DecorationStyleAdapter;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentTextDecoration extends BaseFragment {

    ListView listView;
    private ArrayList<String> locktype;
    private ArrayList<ModelEmoji> decorativeStyles;
    DataBaseHelper dataBaseHelper;

    public static FragmentTextDecoration newInstance() {
        FragmentTextDecoration fragmentTextDecoration = new FragmentTextDecoration();
        return fragmentTextDecoration;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_text_decoration, container, false);
        listView = view.findViewById(R.id.lvDecorativeText);

        Animation myanimation = AnimationUtils.loadAnimation(getActivity(), R.animator.slide_up);
        listView.startAnimation(myanimation);

        try {
            dataBaseHelper = new DataBaseHelper(getActivity().getApplicationContext());
            dataBaseHelper.createDataBase();
            dataBaseHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        decorativeStyles = new ArrayList<>();
        // Declared final so the click listener can read the same rows the adapter was built from.
        final List<DataBaseModel> decorations = dataBaseHelper.getAllDecoration();
        dataBaseHelper.close();

        // The mapping is one-to-one and keeps order, so list position i in the adapter is row i of
        // decorations.
        for (int i = 0; i < decorations.size(); i++) {
            String decoration_style = decorations.get(i).getDecoration_style();
            int decoration_id = decorations.get(i).getDecoration_id();
            ModelEmoji decoration = new ModelEmoji(decoration_id,decoration_style,decorations.get(i).getIs_premium_dec());
            decorativeStyles.add(decoration);
        }

        DecorationStyleAdapter decorationStyleAdapter = new DecorationStyleAdapter(getActivity(),decorativeStyles);
        listView.setAdapter(decorationStyleAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the exact value "Y" counts as premium. The unlock screen receives both the
                // style text and its id.
                if (decorations.get(i).getIs_premium_dec().equals("Y")) {
                    String decorationStyle = decorations.get(i).getDecoration_style();
                    int decoration_id = decorations.get(i).getDecoration_id();
                    Intent intent = new Intent(getActivity(), UnlockDecorationActivity.class);
                    intent.putExtra("decorationStyle", decorationStyle);
                    intent.putExtra("decorationId", decoration_id);
                    startActivity(intent);

                } else {
                    // Free styles return result code 1 with the style and an empty "text" extra,
                    // then finish so the caller receives the result.
                    String decorationstyle = decorations.get(i).getDecoration_style();
                    Intent intent = new Intent();
                    intent.putExtra("decorationStyle",decorationstyle);
                    intent.putExtra("text","");
                    getActivity().setResult(1,intent);
                    getActivity().finish();
                }
            }
        });

        return view;
    }
}
