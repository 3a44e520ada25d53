/*
 * Reads every file of the ticketWallet folder, newest first, and parses each into a Ticket with
 * Gson. Each Ticket is rebuilt as a MobileFlowTicket with a decoded icon bitmap. An anonymous
 * adapter shows that list in a RecyclerView that forms the whole content view, and this activity
 * serves as every row's delete listener. Confirming a delete removes both the file and the list
 * entry, refreshes the adapter, and sets the activity result.
 */
package com.fenbevio.iskilibrary.ticketwallet;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenbevio.iskilibrary.R;
import com.fenbevio.iskilibrary.base.BaseActivity;
import com.fenbevio.iskilibrary.databinding.ListItemTicketRowBinding;
import com.fenbevio.iskilibrary.helper.DateModule;
import com.fenbevio.iskilibrary.helper.HelperModule;
import com.fenbevio.iskilibrary.storage.InternalStorageModule;
import com.evberel.mobileflow_plugin.object.MobileFlowTicket;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The stored tickets as a list, each with a delete button. After a deletion the result carries
 * "ticketDeleted", so the wallet reloads.
 */
public class TicketListActivity extends BaseActivity implements OnClickListenerRow {
    private static final String FOLDER_NAME = "ticketWallet";

    /**
     * Filled once in onCreate and read by position in the anonymous adapter. Deletions remove
     * entries from it in place.
     */
    private final List<MobileFlowTicket> tickets = new ArrayList<>();
    /**
     * One observable is shared by every row binding. Nothing here changes it, so the delete
     * buttons stay visible.
     */
    private final ObservableInt deleteButtonVisibility = new ObservableInt(View.VISIBLE);
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order follows file modification times, so the most recently written ticket is on
        // top. A missing folder gives null and leaves the list empty.
        final String[] fileNames = InternalStorageModule.listFilesByLastModified(this, FOLDER_NAME);
        if (fileNames != null) {
            for (String fileName : fileNames) {
                // Parsing is not guarded, so every file in the folder must hold a Ticket in Gson's
                // JSON form.
                final Ticket ticket = new Gson().fromJson(InternalStorageModule.openFile(this, FOLDER_NAME, fileName), Ticket.class);
                // decodeByteArray returns null for bytes it cannot read as an image, and the row
                // then shows no icon.
                final byte[] icon = Base64.decode(ticket.getIcon(), Base64.DEFAULT);
                // The barcode and company ids go to build rather than to a setter. The Ticket
                // fields not named here are not carried over.
                tickets.add(new MobileFlowTicket.Builder()
                      .validFrom(ticket.getValidFrom())
                      .psnr(ticket.getPsnr())
                      .validTo(ticket.getValidTo())
                      .icon(BitmapFactory.decodeByteArray(icon, 0, icon.length))
                      .productName(ticket.getProductName())
                      .validAreaName(ticket.getValidAreaName())
                      .build(ticket.getBarcode(), ticket.getValidInCompanyIds()));
            }
        }

        // A null font extra keeps the row layout's typeface.
        final String font = getIntent().getStringExtra("font");
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RowViewHolder>() {
            @NonNull
            @Override
            public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                      R.layout.list_item_ticket_row, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
                final MobileFlowTicket mobileFlowTicket = tickets.get(position);
                holder.binding.setTicket(mobileFlowTicket);
                holder.binding.setDeleteButtonVisibility(deleteButtonVisibility);
                holder.binding.setOnClickListenerRow(TicketListActivity.this);
                holder.binding.imageViewIcon.setImageBitmap(mobileFlowTicket.getIcon());
                holder.binding.textViewValidTo.setText(DateModule.getDateTime(mobileFlowTicket.getValidTo(), DateFormat.SHORT));
                if (font != null) {
                    // The typeface lookup runs again on every bind of every row.
                    holder.binding.textViewProductName.setTypeface(HelperModule.getTypeface(TicketListActivity.this, font));
                }
            }

            @Override
            public int getItemCount() {
                return tickets.size();
            }
        });
        setContentView(recyclerView);
    }

    /**
     * Delete button of a row: asks, then deletes the ticket's file.
     */
    @Override
    public void onClick(final MobileFlowTicket mobileFlowTicket) {
        new AlertDialog.Builder(this)
              .setMessage(getString(R.string.doYouWantToDeleteTheTicket, mobileFlowTicket.getProductName()))
              .setPositiveButton(R.string.delete, (dialog, which) -> {
                  // Each ticket file is named by its psnr, so folder plus "/" plus psnr is that
                  // file's path under the internal storage.
                  InternalStorageModule.delete(this, FOLDER_NAME + "/" + mobileFlowTicket.getPsnr());
                  // remove matches through MobileFlowTicket.equals. The clicked ticket is the very
                  // object that was bound from this list.
                  tickets.remove(mobileFlowTicket);
                  // This does a full refresh rather than notifyItemRemoved, so no removal
                  // animation plays.
                  recyclerView.getAdapter().notifyDataSetChanged();
                  final Intent intent = new Intent();
                  intent.putExtra("ticketDeleted", true);
                  // The result is set on each deletion but reaches the caller only when the
                  // activity finishes, so several deletions give one result.
                  setResult(RESULT_OK, intent);
              })
              .setNegativeButton(android.R.string.cancel, null)
              .show();
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        private final ListItemTicketRowBinding binding;

        RowViewHolder(ListItemTicketRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
