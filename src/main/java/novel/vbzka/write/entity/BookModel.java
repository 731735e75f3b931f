package novel.vbzka.write.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A book on the shelf: its name and the path of its text file.
 */
public class BookModel extends LitePalSupport {

    private long id;
    private String name;
    /**
     * The absolute path of the text file; for an added book, a copy under getFilesDir().
     */
    private String path;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
