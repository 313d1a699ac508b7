/*
 * Maps the largest extension of study allowed for each pair of programme agreement and level of
 * study.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

/**
 * Najveće produljenje studiranja (in years) per programme agreement and level of study.
 */
public class ProgramskiUgovorRazStudijWrapper extends RowWrapper {

    public IntegerField sifProgramskiUgovor = new IntegerField(this, "sifProgramskiUgovor");
    public SmallintField sifRazStudij = new SmallintField(this, "sifRazStudij");
    public SmallintField maxProduljenjeStudiranja = new SmallintField(this, "maxProduljenjeStudiranja");

    /**
     * Each key part leads to its own code row: the agreement through sifProgramskiUgovor and the
     * level through sifRazStudij.
     */
    public ProgramskiUgovorWrapper programskiUgovor = join("programskiUgovor", ProgramskiUgovorWrapper::new, sifProgramskiUgovor);
    public RazStudijWrapper razStudij = join("razStudij", RazStudijWrapper::new, sifRazStudij);

    public ProgramskiUgovorRazStudijWrapper(RowWrapperExpandConstraint rwec) {
        super("programskiUgovorRazStudij", rwec);
        // For example, one agreement with two levels gives two rows, each with its own
        // maxProduljenjeStudiranja.
        setPrimKey(sifProgramskiUgovor, sifRazStudij);
    }
}
