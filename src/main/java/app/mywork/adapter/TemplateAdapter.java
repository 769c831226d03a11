/*
 * Shows templates in a RecyclerView, one row per template with a cover image and a title.
 * onCreateViewHolder inflates each row and TemplateViewHolder keeps its views; onBindViewHolder
 * then fills them through bindTemplate and wires taps to the click and long-press listeners.
 * Templates of type "2" load their image through BitmapUtilsKt.loadImage, and others load a
 * thumbnail with Glide and a cross-fade. The list and both listeners are plain fields that the
 * setters can replace at any time.
 */
package app.mywork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BitmapUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.galmedor.facefancy.R;
import com.galmedor.facefancy.net.bean.FaceFancyTemplate;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<FaceFancyTemplate> templates;//模板数据

    public OnItemClickListener clickListener;//单击点击
    public OnItemLongClickListener longClickListener;//长按

    public TemplateAdapter(Context context, List<FaceFancyTemplate> templates) {
        this.context = context;
        this.templates = templates;
    }

    private void bindTemplate(RecyclerView.ViewHolder holder, int position) {
        TemplateViewHolder templateHolder = (TemplateViewHolder)holder;
        FaceFancyTemplate template = templates.get(position);

        // Type "2" uses the full image via the shared helper; every other type uses the thumbnail,
        // both with the same placeholder.
        if(template.getType().equals("2")){
            BitmapUtilsKt.loadImage(context, templateHolder.coverView, template.getImg(),R.drawable.pci_mb_mr);
        }else {
            Glide.with(context)
                    .load(template.getThumb_img())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(R.drawable.pci_mb_mr)
                    .into(templateHolder.coverView);
        }
        templateHolder.titleView.setText(template.getTitle());
        //单击事件
        templateHolder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps; position is the one captured when the row was bound.
                clickListener.onItemClick(position);
            }
        });
        //长按事件
        templateHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(position);
                }
                // A handled long press is consumed, so no click follows it on release.
                return longClickListener != null;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return templates != null ? templates.size() : 0;
    }

    //设置数据
    public void setTemplates(List<FaceFancyTemplate> templates) {
        // The list is kept by reference, so later changes to it show only after another notify
        // call.
        this.templates = templates;
        //数据更新
        notifyDataSetChanged();
    }

    //设置点击事件
    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    //设置长按事件
    public void setLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTemplate(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView attaches
        // it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_save, parent, false);
        return new TemplateViewHolder(view);
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView coverView;
        public TemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on every rebind.
            titleView = itemView.findViewById(R.id.tvTitle);
            coverView = itemView.findViewById(R.id.ivModelCover);
        }
    }

    //单击点击接口
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    //长按接口
    public interface OnItemLongClickListener {
        public void onItemLongClick(int position);
    }
}
