// Replacement written for this program: a date column, shown as dd.MM.yyyy.
package hr.fer.zpm.db.wrapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

public class DateField extends WrapperField {

    private static final DateTimeFormatter TYPED = DateTimeFormatter.ofPattern("d.M.uuuu").withResolverStyle(ResolverStyle.STRICT);

    public DateField(RowWrapper owner, String columnName) {
        super(owner, columnName);
    }

    @Override
    protected Object convert(Object v) {
        if (v instanceof LocalDate) {
            return v;
        }
        if (v instanceof java.sql.Date) {
            return ((java.sql.Date) v).toLocalDate();
        }
        String s = v.toString().trim();
        try {
            return s.contains("-") ? LocalDate.parse(s) : LocalDate.parse(s.endsWith(".") ? s.substring(0, s.length() - 1) : s, TYPED);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Neispravan datum: " + s);
        }
    }

    @Override
    protected String format(Object v) {
        return ((LocalDate) v).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    @Override
    public String getQuotedFormatted() {
        return value == null ? "NULL" : "'" + value + "'";
    }
}
