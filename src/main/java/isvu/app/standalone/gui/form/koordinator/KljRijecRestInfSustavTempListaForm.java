/*
 * A ten-row grid for editing the keywords of the system currently shown in the frame's
 * "restInfSustav" form, staged through a session temporary table. The constructor recreates the
 * temp table. openMainCursor fills it with slots 1 to 10 for the current system and reads them
 * back. beforeUpdateGrid locks the parent row. afterUpdatePreCommit rejects duplicate keywords,
 * then replaces the stored keywords with the non-empty temp rows. openMainCursor must run before
 * the update hooks, because it caches the parent form they use.
 */
package isvu.app.standalone.gui.form.koordinator;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.koordinator.KljRijecRestInfSustavTempWrapper;
import isvu.db.wrapper.koordinator.RestInfSustavWrapper;

import java.sql.SQLException;

public class KljRijecRestInfSustavTempListaForm extends GridForm {
	
	
	protected RestInfSustavForm restInfSustavForm;
	
	/**
	 * Wrapper koji će pojednostavniti rad s kolonama u wrapperu.
	 */
	protected KljRijecRestInfSustavTempWrapper kljRijecRestInfSustavTemp;

	public KljRijecRestInfSustavTempListaForm(FormFrame frame, String title) {
		super(frame, title);
		
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		
		// This runs after the form is built, because failures are reported through setMessage on
		// the form.
		initTempTable();
	}
	
	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();		
		rwec.setAttachPattern("/kljRijecRestInfSustavTemp/restInfSustav");
		setWrapper(kljRijecRestInfSustavTemp = new KljRijecRestInfSustavTempWrapper(rwec));
		System.out.println(getWrapper().getWrapperTree());
		kljRijecRestInfSustavTemp.setOrderBy(new WrapperField[] { kljRijecRestInfSustavTemp.sifRIS, kljRijecRestInfSustavTemp.rbrKljRijecRIS } );
		setFetchFields(new Object[] { kljRijecRestInfSustavTemp });
	}
	
	public void setDefaultFormFields() {
		FormField sifRISFF = new TextFormField("F.sifRIS", "Šifra", "", 4, this);
		addFormField(sifRISFF, kljRijecRestInfSustavTemp.sifRIS);
		// The code and slot number come from the fill query, so only the keyword name can be
		// edited.
		sifRISFF.setUpdateEnabled(false);
		sifRISFF.setInputEnabled(false);
		
		FormField rbrKljRijecRISFF = new TextFormField("F.rbrKljRijecRIS", "Rbr.", "", 4, this);
		addFormField(rbrKljRijecRISFF, kljRijecRestInfSustavTemp.rbrKljRijecRIS, true, true);
		rbrKljRijecRISFF.setUpdateEnabled(false);
		rbrKljRijecRISFF.setInputEnabled(false);
		rbrKljRijecRISFF.setUserDefinedReportLongName("Rbr.");
		
		FormField nazKljRijecRISFF = new TextFormField("F.nazKljRijecRIS", "Ključna riječ", "", 30, this);
		addFormField(nazKljRijecRISFF, kljRijecRestInfSustavTemp.nazKljRijecRIS, true, true);		
	}
	
	private void initTempTable() {
		try {
			DbStatement.executeUpdateAndRelease("DROP TABLE kljRijecRestInfSustavTemp");
		} catch (SQLException e) {
			// Privremena tablica možda još ne postoji.
		}
		try {
			// The temp table mirrors the three columns of the real keyword table, so rows can be
			// copied across with a plain INSERT ... SELECT.
			DbStatement.executeUpdateAndRelease("CREATE TEMP TABLE kljRijecRestInfSustavTemp (" +
				"   sifRIS              INTEGER " +
				", rbrKljRijecRIS      SMALLINT " +
				", nazKljRijecRIS      NVARCHAR(128)" +
				") WITH NO LOG");
		} catch (SQLException e) {
			setMessage(e);
		}
	}
	
	protected void openMainCursor(Object[] intoObjects) throws SQLException {

		// This cast fails unless the frame holds a form registered as "restInfSustav" of this
		// type. The cached form is later used by beforeUpdateGrid and afterUpdatePreCommit.
		restInfSustavForm = (RestInfSustavForm) frame.getForm("restInfSustav");
		RestInfSustavWrapper restInfSustavWrapper = (RestInfSustavWrapper) restInfSustavForm.getWrapper();
		
		// Rows left over from a previously shown system are cleared before refilling.
		DbStatement.executeUpdateAndRelease("DELETE FROM kljRijecRestInfSustavTemp");
		// Numbers 1 to 10 are left-joined to the stored keywords of the current system, so the
		// grid always gets ten rows. For example, stored keywords at slots 1 and 3 give ten rows
		// with names at 1 and 3 and nulls elsewhere.
		DbStatement.executeUpdateAndRelease("INSERT INTO kljRijecRestInfSustavTemp "
				+" SELECT " 
				+ restInfSustavWrapper.sifRIS.getQuotedFormatted()
				+ " , r.rbr , kljRijecRestInfSustav.nazKljRijecRIS FROM " 
				+" TABLE (MULTISET{1,2,3,4,5,6,7,8,9,10}) AS r(rbr) LEFT JOIN kljRijecRestInfSustav "	
				+"ON r.rbr = kljRijecRestInfSustav.rbrKljRijecRIS AND kljRijecRestInfSustav.sifRIS = " 
				+ restInfSustavWrapper.sifRIS.getQuotedFormatted()
			);

		dbcursor.openAndRelease("SELECT kljRijecRestInfSustavTemp.* FROM kljRijecRestInfSustavTemp ORDER BY kljRijecRestInfSustavTemp.rbrKljRijecRIS", inputWrapperFields);
	}

	protected boolean beforeUpdateGrid() {
		// Focus goes to the name, the only editable column.
		moveFocus(getFormField("F.nazKljRijecRIS"));
		RestInfSustavWrapper restInfSustavWrapper = (RestInfSustavWrapper) restInfSustavForm.getWrapper();
	
		try {
			// Locking the parent system row serialises keyword edits for that system. If the lock
			// fails, the grid update is cancelled and the error is shown.
			restInfSustavWrapper.lock();
			return true;
			
		} catch (SQLException e) {
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
	}
	
	protected boolean afterUpdatePreCommit() {
		RestInfSustavWrapper restInfSustavWrapper = (RestInfSustavWrapper) restInfSustavForm.getWrapper();
		
		System.out.println("-----------------------afterUpdatePreCommit ");
		
		try {
			//Dozvoljeno samo jedno pojavljivanje određene riječi:
			SmallintField cnt = new SmallintField();
			DbCursor dbc = new DbCursor();
			// Names are grouped per system, and any group with more than one row is a duplicate.
			// For example, the same word in slots 2 and 5 returns one row and the save is refused.
			dbc.openAndRelease("SELECT COUNT(*) FROM kljRijecRestInfSustavTemp "+
							 "WHERE nazKljRijecRIS IS NOT NULL "+
							 "GROUP BY nazKljRijecRIS, sifRIS HAVING COUNT(*) > 1", new WrapperField[] {cnt});
			if (dbc.getRowCount() > 0)
			{
				MessageDialog.error("Istu ključnu riječ dozvljeno je navesti samo jednom!");
				return false;							
			}
			
			// All stored keywords for the system are deleted first and then rewritten. Rows with a
			// null name are skipped, so clearing a cell removes that keyword while the others keep
			// their slot numbers.
			DbStatement.executeUpdateAndRelease("DELETE FROM kljRijecRestInfSustav "
							+ "WHERE sifRIS = " + restInfSustavWrapper.sifRIS.getQuotedFormatted()
							 );
			
			DbStatement.executeUpdateAndRelease("INSERT INTO kljRijecRestInfSustav "+
							 "SELECT sifRIS, rbrKljRijecRIS, nazKljRijecRIS FROM kljRijecRestInfSustavTemp "+
							 " WHERE sifRIS = "+restInfSustavWrapper.sifRIS.getQuotedFormatted() +
							 " AND nazKljRijecRIS IS NOT NULL");
			
			
			return true;
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}	
	}
	
	protected boolean isActionPermittedMD(String action) {
		// Blocking insert and delete keeps exactly ten slots in the grid; only updating names
		// stays allowed.
		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)"))
			return false;
		return super.isActionPermittedMD(action);
	}
}
