package app.photo.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import layout.ViewUtils;
import model.Album;
import util.BatteryTextFormatter;

/**
 * Lists phone albums, showing each cover image and the name with its image count.
 */
public class PhoneAlbumAdapter extends RecyclerView.Adapter {
    public Context context;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView albumNameView;
        public ImageView albumImageView;


        public AlbumViewHolder(View view) {
            super(view);
            this.albumNameView = (TextView) view.findViewById(R.id.tv_album_name);
            this.albumImageView = (ImageView) view.findViewById(R.id.iv_album_image);
        }
    }

    public List<Album> albums = new ArrayList<>();

    /**
     * The vector becomes the backing list directly, so later changes to it show up here once the
     * adapter is notified.
     */
    public PhoneAlbumAdapter(Context fragmentActivity, Vector<Album> vector) {
        this.context = fragmentActivity;
        this.albums = vector;
        Log.e("logCheckForDeatials", BatteryTextFormatter.newBuilder("PhoneAlbumAdapter: ").append(vector.size()).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.item_phone_photo, viewGroup, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((AlbumViewHolder) holder).setIsRecyclable(false);
        StringBuilder sb = BatteryTextFormatter.newBuilder("file:///").append(this.albums.get(i).getCoverPath());
        ((RequestBuilder) Glide.with(this.context).load(sb.toString()).placeholder(R.drawable.ic_currupt)).into(((AlbumViewHolder) holder).albumImageView);
        ((AlbumViewHolder) holder).albumNameView.setText(this.albums.get(i).name + "(" + this.albums.get(i).getImages().size() + ")");
        ((AlbumViewHolder) holder).itemView.setOnClickListener(new AlbumClickListener(this, i));
    }

    /**
     * An empty album list yields zero rows.
     */
    @Override
    public int getItemCount() {
        return this.albums.size();
    }
}
