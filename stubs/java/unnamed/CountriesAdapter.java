package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.enterphone.choosecountry.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in of the VK SDK's country list adapter, which the tree lacks: letter headers and countries (name and dial
 * code); a query keeps the countries whose name holds it and the headers above them; a tap on a country picks it.
 */
public final class CountriesAdapter extends RecyclerView.Adapter<CountriesAdapter.RowHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COUNTRY = 1;

    private final List<Object> data;
    private final Function1<? super Country, Unit> listener;
    private List<Object> shown;

    public CountriesAdapter(List<Object> data, Function1<? super Country, Unit> listener) {
        this.data = data;
        this.listener = listener;
        this.shown = data;
    }

    public void filter(String query) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<Object> result = new ArrayList<>();
        Object header = null;
        for (Object item : data) {
            if (item instanceof CharValue) {
                header = item;
            } else if (((CountryHolder) item).getCountry().getName().toLowerCase(Locale.ROOT).contains(needle)) {
                if (header != null) {
                    result.add(header);
                    header = null;
                }
                result.add(item);
            }
        }
        shown = result;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position) instanceof CharValue ? TYPE_HEADER : TYPE_COUNTRY;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = DimenUtils.dpToPx(Resources.getSystem(), 16);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        if (viewType == TYPE_HEADER) {
            row.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = shown.get(position);
        TextView row = (TextView) holder.itemView;
        if (item instanceof CharValue) {
            row.setText(String.valueOf(((CharValue) item).getValue()));
            row.setOnClickListener(null);
        } else {
            Country country = ((CountryHolder) item).getCountry();
            row.setText(country.getName() + "  +" + country.getPhoneCode());
            row.setOnClickListener(v -> listener.invoke(country));
        }
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static final class RowHolder extends RecyclerView.ViewHolder {
        RowHolder(TextView row) {
            super(row);
        }
    }
}
