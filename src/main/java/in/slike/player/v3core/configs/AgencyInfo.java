/*
 * Holds agency and section labels as plain strings, each starting empty.
 */
package in.slike.player.v3core.configs;

public final class AgencyInfo {
    private String section, subsection, sectionPath, channel, agencyName, agency;

    public AgencyInfo() {
        // Every field starts as an empty string. setAgency turns null into an empty string, but
        // setSection stores whatever it is given.
        this.section = this.subsection = this.sectionPath = this.channel = this.agencyName = agency = "";
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency == null ? "" : agency;
    }

    public String getSubsection() {
        return subsection;
    }

    public String getSection() {
        return this.section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSegment() {
        return sectionPath;
    }

    public String getChannel() {
        return channel;
    }
}
