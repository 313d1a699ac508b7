-- Database of the program: the tables, views and routines its screens use (PostgreSQL 15).

-- Part A: organisational units, print servers and studomats, coordinator contacts,
-- information systems for the REST API, and the program's users and rights.

CREATE TABLE orgJed (
    sifOrgJed   INTEGER PRIMARY KEY,
    nazOrgJed   VARCHAR(250),
    kratOrgJed  VARCHAR(40),
    urlOrgJed   VARCHAR(250)
);

INSERT INTO orgJed (sifOrgJed, nazOrgJed, kratOrgJed, urlOrgJed)
VALUES (1, 'Fakultet elektrotehnike i računarstva', 'FER', 'www.fer.hr');

-- Print servers, CP computers and studomats

CREATE TABLE printServer (
    sifVU               INTEGER REFERENCES orgJed,
    IDprintserver       VARCHAR(16) UNIQUE,
    IPAdresaPrintServer VARCHAR(15) PRIMARY KEY,
    port                INTEGER
);

CREATE SEQUENCE printServerID_seq;

-- A new print server ID ('PS' and 8 digits) that no print server has yet.
CREATE FUNCTION generirajUniqueIDPrintServer() RETURNS VARCHAR(16)
LANGUAGE plpgsql AS $$
DECLARE
    noviID VARCHAR(16);
BEGIN
    LOOP
        noviID := 'PS' || to_char(nextval('printServerID_seq'), 'FM00000000');
        EXIT WHEN NOT EXISTS (SELECT 1 FROM printServer WHERE IDprintserver = noviID);
    END LOOP;
    RETURN noviID;
END;
$$;

-- A CP computer is keyed by its IP address like the print server on it, but neither requires
-- the other: deleting a print server leaves its computer. The print server form writes the
-- computer and its client row in one save, so they carry no foreign keys either.
CREATE TABLE cPRacunalo (
    IPAdresaCPRacunalo  VARCHAR(15) PRIMARY KEY,
    vncPwd              VARCHAR(8),
    OS                  VARCHAR(30)
);

CREATE TABLE _client (
    IPAdresaClient      VARCHAR(15) PRIMARY KEY,
    description         VARCHAR(250),
    useTunnel           CHAR(1) DEFAULT 'D'
);

CREATE TABLE printer (
    IPAdresaPrintServer VARCHAR(15) NOT NULL REFERENCES printServer,
    nazivPrinter        VARCHAR(30) NOT NULL,
    opis                VARCHAR(100),
    PRIMARY KEY (IPAdresaPrintServer, nazivPrinter)
);

CREATE TABLE studomat (
    IDstudomat          VARCHAR(16) PRIMARY KEY,
    opis                VARCHAR(100),
    lastTimeAccessed    TIMESTAMP(0),
    IPAdresaPrintServer VARCHAR(15) REFERENCES printServer
);

-- Every row names a printer: nazivPrinter is part of the key.
CREATE TABLE printerUzStudomat (
    IDstudomat          VARCHAR(16) NOT NULL REFERENCES studomat,
    IPAdresaPrintServer VARCHAR(15) NOT NULL,
    nazivPrinter        VARCHAR(30) NOT NULL,
    PRIMARY KEY (IDstudomat, IPAdresaPrintServer, nazivPrinter),
    FOREIGN KEY (IPAdresaPrintServer, nazivPrinter) REFERENCES printer
);

CREATE TABLE studomatZaVU (
    sifVU               INTEGER NOT NULL REFERENCES orgJed,
    IDstudomat          VARCHAR(16) NOT NULL REFERENCES studomat,
    PRIMARY KEY (sifVU, IDstudomat)
);

-- Coordinator contact of an institution

CREATE TABLE koordinatorKontaktZaVU (
    sifVU               INTEGER PRIMARY KEY REFERENCES orgJed,
    emailKontakt        VARCHAR(100),
    telKontakt          VARCHAR(50),
    objavljen           CHAR(1) DEFAULT 'D',
    aktivan             CHAR(1) DEFAULT 'N',
    komentar            VARCHAR(1000)
);

-- Information systems for the REST API

CREATE TABLE restInfSustav (
    sifRIS              SERIAL PRIMARY KEY,
    kraticaRIS          VARCHAR(20),
    nazivRIS            VARCHAR(200),
    tipRIS              CHAR(1) DEFAULT 'L',
    sifVlasnikRIS       INTEGER REFERENCES orgJed,
    kratkiOpisRIS       VARCHAR(250),
    dugiOpisRIS         VARCHAR(4000),
    infoURLRIS          VARCHAR(250),
    loginRIS            VARCHAR(100) UNIQUE,
    rasponIP            VARCHAR(18),
    emailKontakt        VARCHAR(100),
    telKontakt          VARCHAR(50),
    omogucenOdVlasnika  CHAR(1) DEFAULT 'N',
    objavljen           CHAR(1) DEFAULT 'N',
    omogucenOdCP        CHAR(1) DEFAULT 'D'
);

-- Up to ten keywords of a system, slots 1..10; they go with the system when it is deleted.
CREATE TABLE kljRijecRestInfSustav (
    sifRIS              INTEGER NOT NULL REFERENCES restInfSustav ON DELETE CASCADE,
    rbrKljRijecRIS      SMALLINT NOT NULL,
    nazKljRijecRIS      VARCHAR(128) NOT NULL,
    PRIMARY KEY (sifRIS, rbrKljRijecRIS)
);

CREATE VIEW kljRijecRestInfSustavStat AS
    SELECT nazKljRijecRIS, CAST(COUNT(*) AS INTEGER) AS brojPojavljivanja
    FROM kljRijecRestInfSustav
    GROUP BY nazKljRijecRIS;

CREATE TABLE dozvolaVUZaRestInfSustav (
    sifRIS              INTEGER NOT NULL REFERENCES restInfSustav,
    sifVU               INTEGER NOT NULL REFERENCES orgJed,
    PRIMARY KEY (sifRIS, sifVU)
);

CREATE TABLE ponudaRestInfSustavNaVU (
    sifRIS              INTEGER NOT NULL REFERENCES restInfSustav,
    sifVU               INTEGER NOT NULL REFERENCES orgJed,
    PRIMARY KEY (sifRIS, sifVU)
);

CREATE TABLE preporukaVUZaRestInfSustav (
    sifRIS              INTEGER NOT NULL REFERENCES restInfSustav,
    sifVU               INTEGER NOT NULL REFERENCES orgJed,
    PRIMARY KEY (sifRIS, sifVU)
);

CREATE VIEW dozvolaVUZaRestInfSustavFunkcijaGlava AS
    SELECT sifRIS, sifVU AS sifOrgJed
    FROM dozvolaVUZaRestInfSustav;

CREATE TABLE cPFunkcijaUISVU (
    sifFunkcijaUISVU    INTEGER PRIMARY KEY,
    nazFunkcijaUISVU    VARCHAR(200)
);

CREATE TABLE dozvolaVUZaRestInfSustavFunkcija (
    sifRIS              INTEGER NOT NULL,
    sifVU               INTEGER NOT NULL,
    sifFunkcijaUISVU    INTEGER NOT NULL REFERENCES cPFunkcijaUISVU,
    PRIMARY KEY (sifRIS, sifVU, sifFunkcijaUISVU),
    FOREIGN KEY (sifRIS, sifVU) REFERENCES dozvolaVUZaRestInfSustav
);

-- 1 for an institution with an active coordinator contact (koordinatorKontaktZaVU.aktivan = 'D'), else 0.
CREATE FUNCTION jeUstanovaZaPonudaRIS(p_sifOrgJed INTEGER) RETURNS INTEGER
LANGUAGE sql STABLE AS $$
    SELECT CASE WHEN EXISTS (SELECT 1 FROM koordinatorKontaktZaVU
                             WHERE sifVU = p_sifOrgJed AND aktivan = 'D')
                THEN 1 ELSE 0 END;
$$;

-- Service users (serviceType 1 = REST API client), the program's users and their rights

CREATE TABLE serviceUser (
    serviceType         SMALLINT NOT NULL,
    login               VARCHAR(100) NOT NULL,
    passwordDigest      VARCHAR(200),
    PRIMARY KEY (serviceType, login)
);

CREATE TABLE rtOrgJed (
    sifOrgjed           INTEGER NOT NULL REFERENCES orgJed,
    login_name          VARCHAR(32) NOT NULL,
    PRIMARY KEY (sifOrgjed, login_name)
);

-- Who is a super user or staff of the support centre.
CREATE TABLE rtKorisnik (
    login_name          VARCHAR(32) PRIMARY KEY,
    superKorisnik       CHAR(1) DEFAULT 'N',
    djelatnikCP         CHAR(1) DEFAULT 'N'
);

-- B1: persons and their employments (read-only *Pub views), study elements, programme agreements.

CREATE TABLE akStup (
    sifAkStup SMALLINT PRIMARY KEY,
    kratAkStup VARCHAR(20),
    nazAkStup VARCHAR(100)
);

CREATE TABLE strucniNaziv (
    sifStrucniNaziv INTEGER PRIMARY KEY,
    kratStrucniNaziv VARCHAR(40),
    nazStrucniNazivM VARCHAR(250)
);

CREATE TABLE vrZvanje (
    sifVrZvanje SMALLINT PRIMARY KEY,
    oznNastavnik CHAR(1)
);

CREATE TABLE zvanje (
    sifZvanje SMALLINT PRIMARY KEY,
    kratTitula VARCHAR(40),
    nazZvanje VARCHAR(100),
    sifVrZvanje SMALLINT REFERENCES vrZvanje
);

-- Persons.
CREATE TABLE osoba (
    oznOsoba VARCHAR(20) PRIMARY KEY,
    prezOsoba VARCHAR(100),
    imeOsoba VARCHAR(100),
    spol CHAR(1),
    datRodj DATE,
    sifAkStup SMALLINT REFERENCES akStup,
    sifStrucniNaziv INTEGER REFERENCES strucniNaziv
);

-- Employment of a person in a unit (sifOrgJed) of an institution (sifUstanova); aktivna D/N.
CREATE TABLE osobaUstanova (
    sifUstanova INTEGER NOT NULL REFERENCES orgJed,
    sifOrgJed INTEGER NOT NULL REFERENCES orgJed,
    oznOsoba VARCHAR(20) NOT NULL REFERENCES osoba,
    sifZvanje SMALLINT REFERENCES zvanje,
    aktivna CHAR(1),
    datVrijediDo DATE,
    PRIMARY KEY (sifUstanova, sifOrgJed, oznOsoba)
);

-- all*: every person and every employment.
CREATE VIEW allOsobaPub AS
    SELECT oznOsoba, prezOsoba, imeOsoba, spol, datRodj, sifAkStup, sifStrucniNaziv
    FROM osoba;

CREATE VIEW allOsobaUstPub AS
    SELECT sifUstanova, sifOrgJed, oznOsoba, sifZvanje, aktivna, datVrijediDo
    FROM osobaUstanova;

-- v*: only active employments (aktivna = 'D') and the persons who have one.
CREATE VIEW vOsobaUstPub AS
    SELECT sifUstanova, sifOrgJed, oznOsoba, sifZvanje, aktivna, datVrijediDo
    FROM osobaUstanova
    WHERE aktivna = 'D';

CREATE VIEW vOsobaPub AS
    SELECT o.oznOsoba, o.prezOsoba, o.imeOsoba, o.sifAkStup, o.sifStrucniNaziv
    FROM osoba o
    WHERE EXISTS (SELECT 1 FROM osobaUstanova ou WHERE ou.oznOsoba = o.oznOsoba AND ou.aktivna = 'D');

-- vNastavnik*: active employments whose title is of a teacher kind (vrZvanje.oznNastavnik = 'D').
CREATE VIEW vNastavnikUstPub AS
    SELECT ou.sifUstanova, ou.sifOrgJed, ou.oznOsoba, ou.sifZvanje
    FROM osobaUstanova ou
    JOIN zvanje z ON z.sifZvanje = ou.sifZvanje
    JOIN vrZvanje vz ON vz.sifVrZvanje = z.sifVrZvanje
    WHERE ou.aktivna = 'D' AND vz.oznNastavnik = 'D';

-- One row per teacher and institution.
CREATE VIEW vNastavnikPub AS
    SELECT DISTINCT n.sifUstanova, u.nazOrgJed AS nazUstanova, o.oznOsoba, o.prezOsoba, o.imeOsoba,
           o.sifAkStup, o.sifStrucniNaziv
    FROM vNastavnikUstPub n
    JOIN osoba o ON o.oznOsoba = n.oznOsoba
    JOIN orgJed u ON u.sifOrgJed = n.sifUstanova;

-- Study elements.
CREATE TABLE tipSmjer (
    sifTipSmjer INTEGER PRIMARY KEY,
    nazTipSmjer VARCHAR(100)
);

CREATE TABLE vrStudij (
    sifVrStudij SMALLINT PRIMARY KEY,
    nazVrStudij VARCHAR(100)
);

CREATE TABLE razStudij (
    sifRazStudij SMALLINT PRIMARY KEY,
    nazRazStudij VARCHAR(100),
    sifVrStudij SMALLINT REFERENCES vrStudij
);

-- Languages; rbrJezik is the display order, 0 = the default language.
CREATE TABLE jezik (
    oznJezik VARCHAR(2) PRIMARY KEY,
    nazJezik VARCHAR(100),
    rbrJezik SMALLINT
);

CREATE TABLE elUstNast (
    oznElUstNast VARCHAR(2) PRIMARY KEY,
    nazElUstNast VARCHAR(100)
);

CREATE TABLE smjer (
    sifVU INTEGER NOT NULL REFERENCES orgJed,
    sifSmjer INTEGER NOT NULL,
    nazSmjer VARCHAR(250),
    kratSmjer VARCHAR(20),
    sifTipSmjer INTEGER REFERENCES tipSmjer,
    sifRazStudij SMALLINT REFERENCES razStudij,
    nacinIzvedbe CHAR(1),
    oznElUstNast VARCHAR(2) REFERENCES elUstNast,
    trajeElUstNast SMALLINT,
    sifNadSmjer INTEGER,
    brElUpisPod SMALLINT,
    sifStrucniNaziv INTEGER REFERENCES strucniNaziv,
    upisParalelnogESS CHAR(1),
    izvodjenjeDoktorskogStudija CHAR(1),
    ispisujeSe CHAR(1),
    ispisujeSeZav CHAR(1),
    nastavnikIndex CHAR(1),
    modelStudij CHAR(1),
    sifStudProg INTEGER,
    oznJezikIzvodjenjaStudija VARCHAR(2) REFERENCES jezik,
    komentar VARCHAR(250),
    PRIMARY KEY (sifVU, sifSmjer),
    FOREIGN KEY (sifVU, sifNadSmjer) REFERENCES smjer (sifVU, sifSmjer)
);

CREATE TABLE upisnikSmjer (
    sifVU INTEGER NOT NULL,
    sifSmjer INTEGER NOT NULL,
    akGodinaOd SMALLINT NOT NULL,
    sifStudProgUpisnik VARCHAR(10),
    PRIMARY KEY (sifVU, sifSmjer, akGodinaOd),
    FOREIGN KEY (sifVU, sifSmjer) REFERENCES smjer (sifVU, sifSmjer)
);

-- Programme agreements and the longest extension of study (years) per level of study.
CREATE TABLE programskiUgovor (
    sifProgramskiUgovor INTEGER PRIMARY KEY,
    nazProgramskiUgovor VARCHAR(250)
);

CREATE TABLE programskiUgovorRazStudij (
    sifProgramskiUgovor INTEGER NOT NULL REFERENCES programskiUgovor,
    sifRazStudij SMALLINT NOT NULL REFERENCES razStudij,
    maxProduljenjeStudiranja SMALLINT,
    PRIMARY KEY (sifProgramskiUgovor, sifRazStudij)
);

-- Part B2: study interruptions, lifelong-learning programmes, ISEVO diploma export,
-- doctoral student study, earned ECTS credits.

-- Student's study at an institution.
CREATE TABLE studStudijVU (
    JMBAG                VARCHAR(10)  NOT NULL,
    sifVU                INTEGER      NOT NULL,
    paralelniStudij      CHAR(1)      NOT NULL,
    datPravaDo           DATE,
    PRIMARY KEY (JMBAG, sifVU, paralelniStudij)
);

CREATE TABLE razlogPrekid (
    sifRazlogPrekid      SMALLINT     PRIMARY KEY,
    opisRazlogPrekid     VARCHAR(100)
);

-- Interruption of a study in one academic year.
CREATE TABLE prekid (
    JMBAG                VARCHAR(10)  NOT NULL,
    sifVU                INTEGER      NOT NULL,
    paralelniStudij      CHAR(1)      NOT NULL,
    akGodina             SMALLINT     NOT NULL,
    datumPoc             DATE,
    datumKraj            DATE,
    sifRazlogPrekid      SMALLINT     REFERENCES razlogPrekid,
    genBrojRjesenje      INTEGER,
    brojRjesenje         VARCHAR(15),
    datRjesenje          DATE,
    oznMiruje            CHAR(1),
    komentar             VARCHAR(250),
    PRIMARY KEY (JMBAG, sifVU, paralelniStudij, akGodina),
    FOREIGN KEY (JMBAG, sifVU, paralelniStudij) REFERENCES studStudijVU
);

-- Ordinal of a teaching-structure element (semester ...) with its name.
CREATE TABLE rbrEUNast (
    oznElUstNast         VARCHAR(2)   NOT NULL,
    rbrElUstNast         SMALLINT     NOT NULL,
    nazRbrElUstNast      VARCHAR(60),
    PRIMARY KEY (oznElUstNast, rbrElUstNast)
);

CREATE TABLE prekidElUstNast (
    JMBAG                VARCHAR(10)  NOT NULL,
    sifVU                INTEGER      NOT NULL,
    paralelniStudij      CHAR(1)      NOT NULL,
    akGodina             SMALLINT     NOT NULL,
    oznElUstNast         VARCHAR(2)   NOT NULL,
    rbrElUstNast         SMALLINT     NOT NULL,
    oznPrekidVrijedi     CHAR(1),
    PRIMARY KEY (JMBAG, sifVU, paralelniStudij, akGodina, oznElUstNast, rbrElUstNast),
    FOREIGN KEY (JMBAG, sifVU, paralelniStudij, akGodina) REFERENCES prekid,
    FOREIGN KEY (oznElUstNast, rbrElUstNast) REFERENCES rbrEUNast
);

-- Lifelong-learning programmes.
CREATE TABLE vrProgramLL (
    sifVrProgramLL       SMALLINT     PRIMARY KEY,
    nazVrProgramLL       VARCHAR(100),
    aktivanVrProgramLL   CHAR(1)
);

CREATE TABLE programLL (
    sifVU                INTEGER      REFERENCES orgJed,
    sifProgramLL         INTEGER      PRIMARY KEY,
    nazProgramLL         VARCHAR(250),
    sifVrProgramLL       SMALLINT     REFERENCES vrProgramLL,
    aktivanProgramLL     CHAR(1),
    studPrava            CHAR(1),
    komentar             VARCHAR(250)
);

-- Programme name per language.
CREATE TABLE programLLML (
    sifProgramLL         INTEGER      NOT NULL REFERENCES programLL,
    oznJezik             VARCHAR(2)   NOT NULL REFERENCES jezik,
    nazProgramLL         VARCHAR(250),
    PRIMARY KEY (sifProgramLL, oznJezik)
);

-- Grammatical cases of a language.
CREATE TABLE padezJezik (
    oznJezik             VARCHAR(2)   NOT NULL REFERENCES jezik,
    oznPadez             VARCHAR(5)   NOT NULL,
    nazPadez             VARCHAR(50),
    PRIMARY KEY (oznJezik, oznPadez)
);

-- Programme name in a case of a language.
CREATE TABLE programLLPadez (
    sifProgramLL         INTEGER      NOT NULL REFERENCES programLL,
    oznJezik             VARCHAR(2)   NOT NULL,
    oznPadez             VARCHAR(5)   NOT NULL,
    nazProgramLLPadez    VARCHAR(250),
    PRIMARY KEY (sifProgramLL, oznJezik, oznPadez),
    FOREIGN KEY (oznJezik, oznPadez) REFERENCES padezJezik
);

-- Next free programme code.
CREATE FUNCTION genSifProgramLL() RETURNS INTEGER
LANGUAGE sql AS $$
    SELECT COALESCE(MAX(sifProgramLL), 0) + 1 FROM programLL
$$;

-- Issued diplomas, with the person and document data the ISEVO export lists.
CREATE TABLE diplomaIsprava (
    sifVU                   INTEGER       NOT NULL REFERENCES orgJed,
    godinaZavrsetkaStudija  SMALLINT      NOT NULL,
    JMBAG                   VARCHAR(10)   NOT NULL,
    prezime                 VARCHAR(254),
    ime                     VARCHAR(254),
    OIB                     CHAR(11),
    JMBG                    VARCHAR(13),
    spol                    CHAR(1),
    datumRodjenja           DATE,
    mjestoRodjenja          VARCHAR(254),
    drzavaRodjenja          VARCHAR(100),
    vrstaIsprave            VARCHAR(20),
    izdavateljVU            VARCHAR(1000),
    izdavateljSjediste      VARCHAR(254),
    studijskiProgramTxt1    VARCHAR(254),
    studijskiProgramTxt2    VARCHAR(254),
    vrstaSP                 VARCHAR(128),
    podrucje                VARCHAR(100),
    polje                   VARCHAR(254),
    strucniNaziv            VARCHAR(254),
    ects                    VARCHAR(5),
    datumZavrsetkaStudija   DATE,
    jedinstveniBrojIsprave  VARCHAR(64),
    mjestoIzdavanjaIsprave  VARCHAR(254),
    datumIzdavanjaIsprave   DATE,
    puniNazivPotpisnik      VARCHAR(1000),
    duznostPotpisnik        VARCHAR(254),
    jezik                   CHAR(2),
    PRIMARY KEY (sifVU, godinaZavrsetkaStudija, JMBAG)
);

-- Institution and graduation year pairs that have issued diplomas.
CREATE VIEW isevoDiplomeParametriGlava AS
    SELECT DISTINCT sifVU, godinaZavrsetkaStudija FROM diplomaIsprava;

-- Fills the session temp table isevoDiplomeTmp, which the form creates just before the call.
CREATE PROCEDURE pripremiCSVZaISEVO(p_sifVU INTEGER, p_godina INTEGER)
LANGUAGE plpgsql AS $$
BEGIN
    INSERT INTO isevoDiplomeTmp (sifVU, godinaZavrsetkaStudija, prezime, ime, OIB, JMBAG, JMBG, spol,
        datumRodjenja, mjestoRodjenja, drzavaRodjenja, vrstaIsprave, izdavateljVU, izdavateljSjediste,
        studijskiProgramTxt1, studijskiProgramTxt2, vrstaSP, podrucje, polje, strucniNaziv, ects,
        datumZavrsetkaStudija, jedinstveniBrojIsprave, mjestoIzdavanjaIsprave, datumIzdavanjaIsprave,
        puniNazivPotpisnik, duznostPotpisnik, jezik)
    SELECT sifVU, godinaZavrsetkaStudija, prezime, ime, OIB, JMBAG, JMBG, spol,
        datumRodjenja, mjestoRodjenja, drzavaRodjenja, vrstaIsprave, izdavateljVU, izdavateljSjediste,
        studijskiProgramTxt1, studijskiProgramTxt2, vrstaSP, podrucje, polje, strucniNaziv, ects,
        datumZavrsetkaStudija, jedinstveniBrojIsprave, mjestoIzdavanjaIsprave, datumIzdavanjaIsprave,
        puniNazivPotpisnik, duznostPotpisnik, jezik
    FROM diplomaIsprava
    WHERE sifVU = p_sifVU AND godinaZavrsetkaStudija = p_godina
    ORDER BY prezime, ime, JMBAG;
END
$$;

-- Student at an institution.
CREATE TABLE studVU (
    JMBAG                VARCHAR(10)  NOT NULL,
    sifVU                INTEGER      NOT NULL,
    PRIMARY KEY (JMBAG, sifVU)
);

CREATE TABLE tipIndeks (
    oznTipIndeks         VARCHAR(2)   PRIMARY KEY,
    opisTipIndeks        VARCHAR(100)
);

CREATE TABLE posStat (
    sifPosStat           SMALLINT     PRIMARY KEY,
    nazPosStat           VARCHAR(100)
);

-- Special status of a student on a study.
CREATE TABLE studPosStat (
    JMBAG                VARCHAR(10)  NOT NULL,
    sifVU                INTEGER      NOT NULL,
    paralelniStudij      CHAR(1)      NOT NULL,
    sifPosStat           SMALLINT     REFERENCES posStat,
    PRIMARY KEY (JMBAG, sifVU, paralelniStudij),
    FOREIGN KEY (JMBAG, sifVU) REFERENCES studVU
);

-- Student's doctoral study; the program writes izvanStudija here directly.
CREATE TABLE studStudijVUPDS (
    sifVU                         INTEGER       NOT NULL,
    JMBAG                         VARCHAR(10)   NOT NULL,
    paralelniStudij               CHAR(1)       NOT NULL,
    mbrStudStudijVU               VARCHAR(11),
    studentGost                   CHAR(1),
    oznTipIndeks                  VARCHAR(2)    REFERENCES tipIndeks,
    datPravaDo                    DATE,
    razlogPrestanakPrava          CHAR(1),
    serijskiBrojIndeksa           VARCHAR(18),
    koristiPosStat                CHAR(1),
    sifPosStat                    SMALLINT      REFERENCES posStat,
    ispravaTemeljZaUpis           VARCHAR(100),
    akGodUpisStudNaVrStudij       SMALLINT,
    prosjekOcjenaZaStudij         DECIMAL(12,2),
    tezinskiProsjekOcjenaZaStudij DECIMAL(12,2),
    saldoUkStudStudijKN           DECIMAL(12,2),
    saldoUkStudStudijEUR          DECIMAL(12,2),
    izvanStudija                  CHAR(1),
    nazSmjer                      VARCHAR(250),
    zadnjaAkGodina                SMALLINT,
    zadnjaNastGodina              SMALLINT,
    razinaVrstaStudijaZadnji      VARCHAR(250),
    nacinIzvedbeZadnji            VARCHAR(20),
    nazSmjerPrvi                  VARCHAR(250),
    prvaAkGodina                  SMALLINT,
    prvaNastGodina                SMALLINT,
    rbrElUstNastPoc               SMALLINT,
    rjesenjeIzdanoTemeljem        VARCHAR(250),
    PRIMARY KEY (JMBAG, sifVU, paralelniStudij),
    FOREIGN KEY (JMBAG, sifVU) REFERENCES studVU
);

-- One table, no joins: PostgreSQL updates it through the view.
CREATE VIEW studentStudijVUPDS AS
    SELECT * FROM studStudijVUPDS;

-- Graded courses of a student in an academic year.
CREATE TABLE ocjenaPredmet (
    JMBAG                VARCHAR(10)  NOT NULL,
    sifVU                INTEGER      NOT NULL,
    akGodina             SMALLINT     NOT NULL,
    sifPredmet           INTEGER      NOT NULL,
    nazPredmet           VARCHAR(250),
    ects                 DECIMAL(5,1),
    ocjena               SMALLINT,
    PRIMARY KEY (JMBAG, sifVU, akGodina, sifPredmet)
);

-- Earned ECTS credits, passed courses and averages per student and academic year (passed = ocjena >= 2).
CREATE VIEW osvojeniECTS AS
    SELECT JMBAG, sifVU, akGodina,
           CAST(COALESCE(SUM(ects) FILTER (WHERE ocjena >= 2), 0) AS DECIMAL(6,1)) AS ects,
           CAST(COUNT(*) FILTER (WHERE ocjena >= 2) AS INTEGER) AS brojPolozenih,
           CAST(AVG(ocjena) FILTER (WHERE ocjena >= 2) AS DECIMAL(12,2)) AS prosjekOcjena,
           CAST(SUM(ocjena * ects) FILTER (WHERE ocjena >= 2)
                / NULLIF(SUM(ects) FILTER (WHERE ocjena >= 2), 0) AS DECIMAL(12,2)) AS tezinskiProsjekOcjena
    FROM ocjenaPredmet
    GROUP BY JMBAG, sifVU, akGodina;
