package unnamed;

import ru.pelraro.moosic.api.model.GsonSpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProjectId;

/** The SpecialProjects table. */
public final class ProjectDao extends ServerBasedEntityRepository<GsonSpecialProject, SpecialProjectId, SpecialProject> {
    public ProjectDao(MusicDatabase appData) {
        super(appData, SpecialProject.class);
    }

    @Override
    public SpecialProject createEmpty() {
        return new SpecialProject();
    }
}
