/*
 * Feeds a filterable dropdown of named items in one of two modes chosen at construction. In
 * contains mode, the Filter matches remoteItems by case-insensitive substring and shows the
 * matches. In debounced mode, the Filter only schedules search, which asks the SuggestionSource
 * for items by search type and query. The answer is posted to the handler and dropped if a newer
 * search has started. Otherwise it is appended to allItems for an empty query or to filteredItems
 * for a real one, and visibleItems, the list getCount, getItem and getView read, then points at
 * that list.
 */
package unnamed;
import com.uma.musicvl.R;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsAdapter extends BaseAdapter implements Filterable {
    private boolean hasHeader;
    private final Handler handler;
    private Filter filter;
    private NamedItem headerItem;
    private List<NamedItem> visibleItems;
    /**
     * Lower-cased query of the latest search, which getView uses for highlighting; null means no
     * highlight.
     */
    private String lowerQuery = null;
    /**
     * Results for the empty query. search(null) reuses them while the list is not empty, and
     * setSearchType clears them.
     */
    private ArrayList<NamedItem> allItems = new ArrayList<>();
    private ArrayList<NamedItem> filteredItems = new ArrayList<>();
    private List<NamedItem> remoteItems = new ArrayList();
    private int searchType = 0;
    private SuggestionSource source;
    private Runnable pendingRunnable;
    private Disposable request;
    /**
     * Goes up by one for each search; postResults applies results only while their id still equals
     * it.
     */
    private int requestId;

    public interface SuggestionSource {
        Single<List<NamedItem>> search(int i, String str);
    }

    public SuggestionsAdapter(Context context, boolean z, SuggestionSource source) {
        Handler handler = new Handler();
        this.handler = handler;
        NamedItem namedItem = new NamedItem();
        this.headerItem = namedItem;
        // Starts on the empty allItems, so getCount is 0 until results arrive.
        this.visibleItems = allItems;
        // The header item has id 0 and the title from the string resource all. It is put first
        // only when hasHeader is set.
        namedItem.sourceId = 0;
        namedItem.name = context.getResources().getString(R.string.all);
        // True selects local substring matching of remoteItems; false selects the delayed remote
        // search.
        this.filter = z ? new ContainsFilter() : new DebouncedFilter();
        this.source = source;
    }

    // Starts the search 500 ms after the last change of the query.
    private final class DebouncedFilter extends Filter {
        @Override // android.widget.Filter
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            // Returns empty results, so no work happens on the filter's worker thread; everything
            // runs in publishResults.
            return new Filter.FilterResults();
        }

        @Override // android.widget.Filter
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Cancels the search still waiting from an earlier query, so only the last query typed
            // within the delay gets searched.
            Runnable runnable = SuggestionsAdapter.this.pendingRunnable;
            if (runnable != null) {
                SuggestionsAdapter.this.handler.removeCallbacks(runnable);
                SuggestionsAdapter.this.pendingRunnable = null;
            }
            // A null or empty query becomes null, which search treats as a request for everything.
            final String obj = charSequence != null && charSequence.length() > 0 ? charSequence.toString() : null;
            SuggestionsAdapter suggestionsAdapter = SuggestionsAdapter.this;
            Runnable runnable2 = new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SuggestionsAdapter.this.pendingRunnable = null;
                    SuggestionsAdapter.this.search(obj);
                }
            };
            suggestionsAdapter.pendingRunnable = runnable2;
            SuggestionsAdapter.this.handler.postDelayed(runnable2, 500L);
        }
    }

    private final class ContainsFilter extends Filter {
        @Override // android.widget.Filter
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            SuggestionsAdapter suggestionsAdapter;
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // A null or empty query becomes the empty string, which every name contains, so all
            // remoteItems match.
            String lowerCase = TextUtils.isEmpty(charSequence) ? "" : charSequence.toString().toLowerCase();
            ArrayList arrayList = new ArrayList();
            suggestionsAdapter = SuggestionsAdapter.this;
            if (suggestionsAdapter.hasHeader) {
                arrayList.add(suggestionsAdapter.headerItem);
            }
            for (NamedItem namedItem : suggestionsAdapter.remoteItems) {
                if (namedItem.name.toLowerCase().contains(lowerCase)) {
                    arrayList.add(namedItem);
                }
            }
            filterResults.count = arrayList.size();
            filterResults.values = arrayList;
            return filterResults;
        }

        @Override // android.widget.Filter
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            SuggestionsAdapter.this.visibleItems = (List) filterResults.values;
            SuggestionsAdapter.this.notifyDataSetChanged();
        }
    }

    private void applyResults(List<NamedItem> list, String str) {
        if (this.hasHeader) {
            // Inserts into the list the caller passed, so that list must accept additions.
            list.add(0, this.headerItem);
        }
        ArrayList<NamedItem> arrayList = str == null ? this.allItems : this.filteredItems;
        // Appends instead of replacing: search clears filteredItems before each query request, and
        // allItems is fetched only while it is empty.
        arrayList.addAll(list);
        this.visibleItems = arrayList;
        notifyDataSetChanged();
    }

    private void postResults(final int id, final String str, final List<NamedItem> list) {
        // Runs on the thread whose looper the Handler was created on, so the lists and
        // notifications change there only. A request that a newer search replaced changes nothing.
        this.handler.post(() -> {
            if (id == this.requestId) {
                applyResults(list, str);
            }
        });
    }

    private void search(String str) {
        // Lower-cased once here for getView.
        this.lowerQuery = str != null ? str.toLowerCase() : null;
        // Only the newest request may change the lists. An earlier one is cancelled.
        final int id = ++this.requestId;
        if (this.request != null) {
            this.request.dispose();
        }
        // An empty query with results already stored is served from allItems without a request.
        if (str == null && this.allItems.size() > 0) {
            this.visibleItems = this.allItems;
            notifyDataSetChanged();
        } else {
            // For a real query, the old results are cleared and the list shows empty until the new
            // answer arrives.
            if (str != null) {
                List list = this.filteredItems;
                this.visibleItems = list;
                list.clear();
                notifyDataSetChanged();
            }
            // Errors are dropped, so the lists stay as set above; results go through postResults
            // with this call's id.
            this.request = this.source.search(this.searchType, str).subscribe(list -> postResults(id, str, list), error -> { });
        }
    }

    public void setSearchType(int i) {
        this.searchType = i;
        // Clearing both lists makes the next empty-query search fetch again. filter(null) triggers
        // that search after the delay in debounced mode, or shows all remoteItems in contains
        // mode.
        this.allItems.clear();
        this.filteredItems.clear();
        notifyDataSetChanged();
        this.filter.filter(null);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.visibleItems.size();
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return this.filter;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.visibleItems.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The header item gives 0.
        return this.visibleItems.get(i).sourceId;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        int indexOf;
        if (view == null) {
            // A row is inflated only when no recycled view is passed in.
            view = View.inflate(viewGroup.getContext(), R.layout.item_suggestion, null);
        }
        NamedItem namedItem = this.visibleItems.get(i);
        CharSequence charSequence;
        // Highlights the first case-insensitive match of the query. Example: name Rock Classics
        // and query class give index 5 and a span from 5 to 10.
        if (this.lowerQuery != null && (indexOf = namedItem.name.toLowerCase().indexOf(this.lowerQuery)) != -1) {
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(namedItem.name);
            charSequence = spannable;
            int defaultColor = viewGroup.getResources().getColorStateList(R.color.highlight).getDefaultColor();
            spannable.setSpan(new ForegroundColorSpan(defaultColor), indexOf, this.lowerQuery.length() + indexOf, 0);
        } else {
            charSequence = namedItem.name;
        }
        ((TextView) view.findViewById(R.id.title)).setText(charSequence);
        ((TextView) view.findViewById(R.id.title)).setTypeface(namedItem.selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The subtitle reads label, description only when both are non-null and non-empty;
        // otherwise it is hidden, which also resets a recycled row.
        String str3 = namedItem.description;
        if (str3 == null || namedItem.label == null || str3.length() <= 0 || namedItem.label.length() <= 0) {
            view.findViewById(R.id.subtitle).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.subtitle)).setText(namedItem.label + ", " + namedItem.description);
        }
        return view;
    }

    public void setRemoteItems(List<NamedItem> list) {
        // Read only by ContainsFilter; the list is kept by reference.
        this.remoteItems = list;
    }
}
