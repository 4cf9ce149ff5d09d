/*
 * Lays out an upload screen as a grid of titles and image cells, derived from two lists: uploaded
 * paths and image paths. With uploaded paths present, the rows run title, uploaded cells, second
 * title, image cells, add cell; otherwise they run title, image cells, add cell. getItemCount,
 * getItemViewType, onBindViewHolder and onAddClick each recompute positions from the two list
 * sizes, so both lists must be set to non-null values before the adapter is asked for rows.
 */
package com.welsalio.eqibao.module.order.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsalio.eqibao.glidemodule.ImageLoader2;

import com.welsalio.eqibao.R;

import java.util.List;

public class OrderUploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int VIEW_TYPE_ITEM=0xFE;
    private final static int VIEW_TYPE_TITLE=0xFF;
    private Fragment fragment;
    private OnUploadActionListener listener;
    private List<String> uploadedPaths;
    private List<String> imagePaths;

    public void setUploadedPaths(List<String> uploadedPaths) {
        this.uploadedPaths = uploadedPaths;
    }

    public OrderUploadAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(OnUploadActionListener listener) {
        this.listener = listener;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public int getItemCount() {
        // a title, the images and the add item; a second title once uploaded items exist
        if (uploadedPaths.size() ==0){
            return imagePaths.size()+2;
        }


        // For example, 2 uploaded and 3 image paths give 8 rows: title 0, uploaded 1-2, title 3,
        // images 4-6 and the add cell at 7.
        return imagePaths.size()+uploadedPaths.size()+3;
    }

    @Override
    public int getItemViewType(int position) {
        // Titles sit at 0 and, when uploaded paths exist, at uploaded size + 1. Every other row,
        // the add cell included, is an item type.
        if (position==0||(uploadedPaths.size()>0&&position==uploadedPaths.size()+1))
        {
            return VIEW_TYPE_TITLE;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The cast requires a GridLayoutManager set before the adapter is attached; with no layout
        // manager, no span lookup is installed.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null)
            if (recyclerView.getAdapter() != null)
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // items take one column, titles the whole row
                        if (recyclerView.getAdapter().getItemViewType(position) == VIEW_TYPE_ITEM) {
                            return 1;
                        } else {
                            // Three spans fill the row only when the grid has three columns.
                            return 3;
                        }
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderUploadTitleVH){
            // With uploaded paths, the title at position 0 gets the first label and the second
            // title gets the other. Without them, the single title gets the second label.
            if (uploadedPaths.size()>0)
                ((OrderUploadTitleVH) holder).tvTitle.setText(holder.getLayoutPosition()==0?"已上传资料":"请上传资料");
            else
                ((OrderUploadTitleVH) holder).tvTitle.setText("请上传资料");
        }else if (holder instanceof OrderUploadItemVH){
            // Positions 1 to uploaded size hold uploaded paths, read at position - 1; with no
            // uploaded paths, this test never holds for an item.
            if (holder.getLayoutPosition()<uploadedPaths.size()+1){
                ImageLoader2.with(fragment).load(uploadedPaths.get(holder.getLayoutPosition()-1)).thumbnail(.5f).into(((OrderUploadItemVH) holder).ivAdd);
            }else {
                // the last item is the add button
                if (position>=getItemCount()-1){
                    ImageLoader2.with(fragment).clear(((OrderUploadItemVH) holder).ivAdd);
                    return;
                }
                // With no image paths nothing more is loaded.
                if (imagePaths==null||imagePaths.size()<=0) return;
                int index=0;
                if (uploadedPaths.size()==0){
                    index=holder.getLayoutPosition()-1;
                }else {

                    // Skips the first title, the uploaded cells and the second title; with 2
                    // uploaded paths, position 4 maps to image index 0.
                    index=holder.getLayoutPosition()-uploadedPaths.size()-2;
                }
                // Each image path is appended to a fixed host string before loading, while
                // uploaded paths load as given.
                CharSequence s = TextUtils.concat("http://www.media.example", imagePaths.get(index));
                ImageLoader2.with(fragment).load(s).into(((OrderUploadItemVH) holder).ivAdd);
            }


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==VIEW_TYPE_TITLE){
            return new OrderUploadTitleVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_title_all_service,parent,false));
        }else {
            return new OrderUploadItemVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_order_upload,parent,false));
        }

    }

    public class OrderUploadItemVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_item_order_upload)
        public ImageView ivAdd;

        public OrderUploadItemVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_add_item_order_upload)
        public void onAddClick(){

            if (listener!=null){
                // Only the add cell calls onAddPhoto: at image count + 1 without uploads, or at
                // uploaded + image count + 2 with them. An uploaded cell calls onPhotoClick with
                // its path, and an image cell calls nothing.
                if (uploadedPaths.size()==0&&getLayoutPosition()==imagePaths.size()+1){
                    listener.onAddPhoto();
                }else if (getLayoutPosition()==uploadedPaths.size()+imagePaths.size()+2){
                    listener.onAddPhoto();
                }else if (getLayoutPosition()-1<uploadedPaths.size()){
                    listener.onPhotoClick(uploadedPaths.get(getLayoutPosition()-1));
                }

            }


        }
    }
    public class OrderUploadTitleVH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_cat_name_item_all_service)
        public TextView tvTitle;
        public OrderUploadTitleVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Reports taps on the upload grid: either a chosen uploaded path or a request to add a photo.
     */
    public interface OnUploadActionListener{
        void onPhotoClick(String path);
        void onAddPhoto();
    }
}
