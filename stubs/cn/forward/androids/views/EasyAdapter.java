// Stand-in for cn.forward.androids (not served): EasyAdapter, of which the app only names the type; here a
// bare RecyclerView adapter base.
package cn.forward.androids.views;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EasyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
