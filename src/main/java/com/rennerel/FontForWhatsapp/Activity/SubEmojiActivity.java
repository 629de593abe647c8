package com.rennerel.FontForWhatsapp.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rennerel.FontForWhatsapp.Adapter.EmojiTextAdapter;
import com.rennerel.FontForWhatsapp.Database.DataBaseHelper;
import com.rennerel.FontForWhatsapp.Database.DataBaseModel;
import com.rennerel.FontForWhatsapp.Model.ModelEmoji;
import com.rennerel.FontForWhatsapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The text emoji of the category given as "cat_id". A tap sends one to DashBoard through
 * EmojiTextAdapter.
 */
public class SubEmojiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_emoji);
        Toolbars.setUp(this, "Emoji");

        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
        try {
            dataBaseHelper.createDataBase();
            dataBaseHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<DataBaseModel> textEmoji = dataBaseHelper.getTextEmoji(getIntent().getIntExtra("cat_id", 0));
        dataBaseHelper.close();
        List<ModelEmoji> emojis = new ArrayList<>();
        for (DataBaseModel emoji : textEmoji) {
            emojis.add(new ModelEmoji(emoji.getId(), emoji.getText_emoji_characters(), "N"));
        }

        RecyclerView rvEmojiText = (RecyclerView) findViewById(R.id.rvEmojiText);
        rvEmojiText.setLayoutManager(new LinearLayoutManager(this));
        rvEmojiText.setAdapter(new EmojiTextAdapter(this, emojis));
    }
}
