/*
 * Lists the device's photo albums, one row per Album, each with a cover image and a caption
 * showing the album's name and image count. Every row gets an AlbumClickListener holding this
 * adapter and the row's position. That listener reads context and albums back from this adapter to
 * open the chosen album's images.
 */
package app.photo.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltatra.touchlockscreen.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import model.Album;

public class PhoneAlbumAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads and by AlbumClickListener to start the album screen.
     */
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

    /**
     * After construction this holds the caller's Vector itself, so row positions index the
     * caller's albums.
     */
    public List<Album> albums = new ArrayList<>();

    public PhoneAlbumAdapter(Context context, Vector<Album> albums) {
        this.context = context;
        this.albums = albums;
        Log.e("logCheckForDeatials", "PhoneAlbumAdapter: " + albums.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_photo, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycling is off, so each position keeps its own holder and its own AlbumClickListener.
        holder.setIsRecyclable(false);
        Glide.with(this.context).load("file:///" + this.albums.get(position).getCoverPath()).placeholder(R.drawable.ic_currupt).into(((AlbumViewHolder) holder).albumImageView);
        ((AlbumViewHolder) holder).albumNameView.setText(this.albums.get(position).name + "(" + this.albums.get(position).getImages().size() + ")");
        holder.itemView.setOnClickListener(new AlbumClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }
}
