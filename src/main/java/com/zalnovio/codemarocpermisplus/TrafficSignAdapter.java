/*
 * Feeds a RecyclerView with traffic-sign categories, inflating one item_layout row per entry and
 * filling in its icon, title and description. Each bound row gets a click listener that picks the
 * target screen by matching the title against six fixed Arabic strings and starts it from the
 * row's context. Any other title is logged and ignored.
 */
package com.zalnovio.codemarocpermisplus;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TrafficSignAdapter extends RecyclerView.Adapter<TrafficSignAdapter.ViewHolder> {

    /**
     * Kept as given rather than copied; later changes to the list appear only after the adapter is
     * notified.
     */
    private List<TrafficSign> signs;

    public TrafficSignAdapter(List<TrafficSign> signs) {
        this.signs = signs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrafficSign sign = signs.get(position);
        holder.icon.setImageResource(sign.getIcon());
        holder.title.setText(sign.getTitle());
        holder.description.setText(sign.getDescription());

        // The listener is replaced on every bind, so a recycled row always opens the screen for
        // the sign it now shows.
        holder.bind(sign);
    }

    @Override
    public int getItemCount() {
        return signs.size();
    }

    /**
     * Looks up the three child views once at creation, so binding does no repeated findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView description;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
        }

        public void bind(TrafficSign sign) {
            itemView.setOnClickListener(v -> {
                Context context = itemView.getContext();
                Intent intent = null;

                Log.d("TrafficSignAdapter", "Clicked on: " + sign.getTitle());

                // Dispatch is by exact title text, so a title differing by even one space falls
                // through to the default case.
                switch (sign.getTitle()) {
                    case "علامات الخطر": 
                        intent = new Intent(context, khatar.class);
                        break;
                         case "علامات الإجبار":
                        intent = new Intent(context, IjbarActivity.class);
                        break;
                          case "علامات المنع":
                        intent = new Intent(context, ProhibitionSignsActivity.class);
                        break;
                          case "علامات الإرشاد":
                        intent = new Intent(context, infoir.class);
                        break;
                          case "علامات نهاية الإجبار":
                        intent = new Intent(context, nihayatijbar.class);
                        break;
						  case "علامات نهاية المنع":
                        intent = new Intent(context, nhayat.class);
                        break;
                  
                    default:
                        Log.e("TrafficSignAdapter", "Unknown sign title: " + sign.getTitle());
                        break;
                }

                // An activity starts only for a matched title, and its Intent carries no extras.
                if (intent != null) {
                    context.startActivity(intent);
                }
            });
        }
    }
}
