/*
 * Lets a caller construct the dialog, call setTable with a query, optionally call
 * table_ColumnWidth, then show it and read IdValue1 and IdValue2 once it closes. The table, the
 * row sorter and the filter all work on one model, so view rows must be mapped back to model rows
 * when a pick is made. Typing reruns the filter and reselects the first visible row.
 */
package InfineLib;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import java.util.regex.Pattern;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

/**
 * A modal search dialog: lists the rows of a query, narrows them by the text the user types, and
 * hands back column 0 (IdValue1) and column 1 (IdValue2) of the row picked with Enter or a
 * double-click. Closing it without a pick leaves IdValue1 "0".
 */
public class SearchDlgForm extends JDialog {

    public String IdValue1 = "0";
    public String IdValue2 = "";

    private final JTextField txt_Search = new JTextField();
    /**
     * Cells are never editable, so a double-click reaches the pick listener instead of starting an
     * editor.
     */
    private final DefaultTableModel model = new DefaultTableModel() {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable tbl_Search = new JTable(model);
    /**
     * Once the filter hides rows, view row numbers differ from model row numbers.
     */
    private final TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<>(model);

    public SearchDlgForm(Frame parent, boolean modal) {
        super(parent, modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        tbl_Search.setRowSorter(sorter);
        getContentPane().add(txt_Search, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(tbl_Search), BorderLayout.CENTER);
        KeyAdapter keys = new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming Enter stops the table's own Enter binding from moving the
                    // selection down before pick reads it.
                    evt.consume();
                    pick();
                } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    dispose();
                }
            }
        };
        // The same listener serves both components, so Enter and Escape work whether focus is in
        // the field or in the table.
        txt_Search.addKeyListener(keys);
        tbl_Search.addKeyListener(keys);
        tbl_Search.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    pick();
                }
            }
        });
    }

    /** Runs sql and lists its rows under their column labels; searchText stands in the search field. */
    public void setTable(String searchText, String sql) {
        try {
            // Each call opens its own connection and closes it after all rows are read.
            DbConn con = new DbConn();
            ResultSet rs = con.stmt.executeQuery(sql);
            ResultSetMetaData md = rs.getMetaData();
            Vector<String> columns = new Vector<>();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                columns.add(md.getColumnLabel(c));
            }
            Vector<Vector<Object>> rows = new Vector<>();
            while (rs.next()) {
                Vector<Object> row = new Vector<>();
                for (int c = 1; c <= md.getColumnCount(); c++) {
                    // Values are read as Strings; a SQL NULL stays null here, and pick later turns
                    // it into the text "null".
                    row.add(rs.getString(c));
                }
                rows.add(row);
            }
            con.connection.close();
            model.setDataVector(rows, columns);
            // Selecting the first row lets Enter pick it at once, without the user moving the
            // selection.
            if (!rows.isEmpty()) {
                tbl_Search.setRowSelectionInterval(0, 0);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
        // The text is set before the listener exists, so the list starts unfiltered and filtering
        // begins with the first edit.
        txt_Search.setText(searchText);
        txt_Search.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                filter();
            }

            public void removeUpdate(DocumentEvent e) {
                filter();
            }

            public void changedUpdate(DocumentEvent e) {
                filter();
            }
        });
    }

    /** Hides the id in column 0 and gives the other columns a width to share. */
    public void table_ColumnWidth() {
        for (int c = 0; c < tbl_Search.getColumnCount(); c++) {
            TableColumn column = tbl_Search.getColumnModel().getColumn(c);
            // A width of 0 with a maximum of 0 hides the id column from view while it stays in the
            // model, where pick reads it; the other columns start at 150 and can grow.
            int width = c == 0 ? 0 : 150;
            column.setMinWidth(width);
            column.setMaxWidth(c == 0 ? 0 : Integer.MAX_VALUE);
            column.setPreferredWidth(width);
        }
    }

    private void filter() {
        // Pattern.quote makes the typed text literal and (?i) makes it case-insensitive.
        // regexFilter with no column indices matches any column, including the hidden id. An empty
        // text shows every row.
        sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(txt_Search.getText())));
        if (tbl_Search.getRowCount() > 0) {
            tbl_Search.setRowSelectionInterval(0, 0);
        }
    }

    private void pick() {
        int row = tbl_Search.getSelectedRow();
        // With nothing selected, the values stay unchanged and the dialog stays open.
        if (row >= 0) {
            // The selected index is a view index, so it is converted before the model is read;
            // without this, a filtered list would return the wrong row.
            int index = tbl_Search.convertRowIndexToModel(row);
            IdValue1 = String.valueOf(model.getValueAt(index, 0));
            // A one-column query leaves IdValue2 empty instead of throwing.
            IdValue2 = model.getColumnCount() > 1 ? String.valueOf(model.getValueAt(index, 1)) : "";
            dispose();
        }
    }
}
