/*
 * Draft store that delegates to the draft service held by the module loaded for CapaEntry. It
 * looks the module up again on each call rather than keeping it.
 */
package app.report.upload;

import java.util.List;

import capa.core.draft.store.service.DraftService;

import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import l.app.entity.draft.Draft;
import app.discover.launch.CapaEntry;
import l.app.user.draft.api.DraftStore;

import kotlin.jvm.internal.Intrinsics;

public final class DraftRepository implements DraftStore {
   public int deleteDraft2(Draft draft) {
      Intrinsics.checkParameterIsNotNull(draft, "draft");
      // The module is cast to CapaEntry and its service to DraftService, so a module of another
      // type throws ClassCastException here.
      BaseModuleFactory module = ModuleLoader.get(CapaEntry.class);
      Intrinsics.checkExpressionValueIsNotNull(module, "ModuleLoader.get(CapaModule::class.java)");
      ((DraftService)((CapaEntry)module).getService()).deleteDraft(draft);
      // Always returns 0 once the service's delete call returns.
      return 0;
   }

   public List<Draft> getDrafts(String userId) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      BaseModuleFactory module = ModuleLoader.get(CapaEntry.class);
      Intrinsics.checkExpressionValueIsNotNull(module, "ModuleLoader.get(CapaModule::class.java)");
      DraftService service = (DraftService)((CapaEntry)module).getService();
      Intrinsics.checkExpressionValueIsNotNull(service, "ModuleLoader.get(CapaModule::class.java).service");
      // Drafts are not filtered by userId. The result is whatever getAllDraftLite returns, checked
      // to be non-null.
      List allDraftLite = service.getAllDraftLite();
      Intrinsics.checkExpressionValueIsNotNull(allDraftLite, "ModuleLoader.get(CapaMod\u2026ava).service.allDraftLite");
      return allDraftLite;
   }
}
