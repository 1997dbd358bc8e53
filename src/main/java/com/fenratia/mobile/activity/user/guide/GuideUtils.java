/*
 * Reads guide XML raw resources into steps that each point a drawable at a view of the calling
 * activity. Once those views are laid out, it shows the steps in a separate overlay activity. A
 * caller creates an instance, chains addResource calls and calls launch once. launch checks the
 * completion flag, starts UserGuideActivity, parses every resource into steps and registers a
 * LayoutReadyListener on the content view. That listener reads the package-visible steps and
 * activity fields, waits until every step is ready, turns the steps into screen-relative
 * GuideInstruction objects and passes them to showInstructions. InstructionList and
 * GuideInstruction carry the result through a Bundle.
 */
package com.fenratia.mobile.activity.user.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.event.bus.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * This is the main class you will use when creating new User Guides.
 */
public class GuideUtils {
	private static final String LOG_TAG = GuideUtils.class.getSimpleName();

	/**
	 * Create a new builder for a new User Guide.
	 *
	 * @param activityView
	 * 				{@link ActivityView#getActionBarHelper()} is used to get the
	 * 				Activity context associated with this screen. {@link ActivityView#getInjector()}
	 * 				is used to inject private logging members.
	 */
	public static GuideUtils create(ActivityView activityView) {
		// The logger is injected in the constructor, so it can be used as soon as create returns.
		return new GuideUtils(activityView);
	}

	/**
	 * Set by injectMembers in the constructor; launch logs through it.
	 */
	@Inject
	private Logger logger;

	/**
	 * Package-visible so that LayoutReadyListener can find the content view on it and unregister
	 * itself.
	 */
	Activity activity;
	// Resource IDs of the guide XML files, in the order they were added.
	private List<Integer> resIds;
	// Once a guide is launched, no more resources may be added and it may not be launched again.
	private boolean launched;
	/**
	 * Filled by launch in file order, then read by LayoutReadyListener on each layout pass; steps
	 * from all files go into this one list.
	 */
	List<GuideStep> steps;

	private GuideUtils(ActivityView activityView) {
		// The helper returned here serves as the Activity for preferences, resources, view lookups
		// and starting the overlay.
		activity = activityView.getActionBarHelper();
		activityView.getInjector().injectMembers(this);

		this.resIds = new ArrayList<Integer>();
		this.launched = false ;
		this.steps = new ArrayList<GuideStep>();
	}

	/**
	 * Add a new resource ID for a guide XML file. These XML files are read as raw resources.
	 *
	 * @return a reference to this instance to allow multiple definitions to be chained together.
	 */
	public GuideUtils addResource(int resId) {
		// launched becomes true only when launch goes ahead, so resources can still be added after
		// a launch that was skipped.
		if (launched) {
			throw new RuntimeException("You cannot add instructions after launching a guide.  " +
					"Please create another GuideUtils instance to launch another guide.");
		}
		resIds.add(resId);
		return this;
	}

	/**
	 * After all guide components have been added through {@link #addResource(int)}, launch the guide.
	 * This means that the instructions will be layed on top of the base screen.
	 */
	public void launch() {
		if (launched) {
			throw new RuntimeException("You cannot re-launch a guide that you have already launched.  " +
					"Please create another GuideUtils instance to launch another guide.");
		}
		// A guide whose completion flag is already stored is not shown. Instead, a not-needed flag
		// is written to a preferences file named by COMPLETED_NOT_NEEDED_PREF_KEY, and launched
		// stays false.
		if (!shouldShow(activity)) {
			activity.getSharedPreferences(UserGuideActivity.COMPLETED_NOT_NEEDED_PREF_KEY, Activity.MODE_PRIVATE)
					.edit().putBoolean(UserGuideActivity.NOT_NEEDED_PREF_KEY, true).commit();
			return;
		}

		launched = true;

		// The activity's local class name becomes the guide name. It is the same key that
		// shouldShow reads and that UserGuideActivity.markCompleted writes, so finishing the
		// overlay hides this guide for this activity on later launches.
		Intent intent = new Intent(activity, UserGuideActivity.class).putExtra(UserGuideActivity.GUIDE_NAME_EXTRA_KEY, activity.getLocalClassName());

		// The overlay starts empty, before any file is parsed; its instructions arrive later
		// through showInstructions.
		activity.startActivity(intent);

		DocumentBuilder builder;
		final int resourcesCount = resIds.size();
		// Each file gets its own parser and stream. A failure in one file is logged, and the loop
		// goes on with the next.
		for (int resPos = 0; resPos < resourcesCount; resPos++) {
			InputStream in = null;
			try {
				builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				in = activity.getResources().openRawResource(resIds.get(resPos));
				Document instructionsDoc = builder.parse(in, "UTF-8");

				// Only the first Instructions element of each file is read, and only its direct
				// Instruction children become steps.
				Node instructionsNode = instructionsDoc.getElementsByTagName("Instructions").item(0);

				for (int x = 0; x < instructionsNode.getChildNodes().getLength(); x++) {
					if ("Instruction".equals(
							instructionsNode.getChildNodes().item(x).getNodeName())) {
						Node instruction = instructionsNode.getChildNodes().item(x);
						logger.debug("XML", "Processing an instruction: " + instruction.getNodeName());

						// The target id is looked up in the activity's own package unless the
						// Target element has a package attribute; the drawable is always looked up
						// in the activity's package.
						String targetPackage = activity.getPackageName();
						String targetName = null;
						Position position = null;
						String drawablePackage = activity.getPackageName();
						String drawableName = null;

						// If a property appears more than once, the last one wins; child elements
						// with other names are ignored.
						for (int c = 0; c < instruction.getChildNodes().getLength(); c++) {
							Node property = instruction.getChildNodes().item(c);
							if ("Target".equals(property.getNodeName())) {
								targetName = property.getTextContent();
								Node packageNode = property.getAttributes().getNamedItem("package");
								if (packageNode != null) {
									logger.debug("XML", "Target Package: " + packageNode.getTextContent());
									targetPackage = packageNode.getTextContent();
								}
							} else if ("Position".equals(property.getNodeName())) {
								logger.debug("XML", "Position: " + property.getTextContent());
								// The text must exactly equal a Position constant name, such as
								// RIGHT, because valueOf matches case and spacing.
								position = Position.valueOf(property.getTextContent());
							} else if ("Description".equals(property.getNodeName())) {
								// Description names a drawable resource, not text shown to the
								// user.
								drawableName = property.getTextContent();
								logger.debug("XML", "Description: " + drawableName);
							}
						}

						// getIdentifier returns 0 when no resource matches, and that 0 is stored
						// in the step unchanged.
						int targetRid = activity.getResources().getIdentifier(targetName, "id", targetPackage);
						logger.debug("XML", "Target RID: " + targetRid + ", view: " + activity.findViewById(targetRid));
						int drawableRid = activity.getResources().getIdentifier(drawableName, "drawable", drawablePackage);
						logger.debug("XML", "Drawable RID: " + drawableRid);

						// Bounds are not computed here, because the target may not be laid out
						// yet; the step measures them later.
						ViewTargetStep step = new ViewTargetStep(activity, targetRid, position, drawableRid);
						steps.add(step);
					}
				}
			} catch (ParserConfigurationException e) {
				logger.debug(LOG_TAG, "Something went wrong when parsing a user guide: " + resIds.get(resPos));
			} catch (Resources.NotFoundException e) {
				logger.debug(LOG_TAG, "A user guide file was requested that does not exist: " + resIds.get(resPos));
			} catch (SAXException e) {
				logger.debug(LOG_TAG, "Malformed user guide. Check your XML syntax. File: " + resIds.get(resPos));
			} catch (IOException e) {
				logger.debug(LOG_TAG, "Something went wrong when parsing a user guide: " + resIds.get(resPos));
			} finally {
				// The stream is closed whether parsing worked or not, and an error while closing
				// is ignored.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						// Nothing more to do with this file.
					}
				}
			}
		}

		// The listener runs on each global layout of the content view until every step reports
		// ready.
		View contentRoot = activity.findViewById(android.R.id.content);

		contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
	}

	/**
	 * Returns true unless the completions file holds true under the activity's local class name; a
	 * missing key counts as not completed.
	 */
	private boolean shouldShow(Activity activity) {
		SharedPreferences prefs = this.activity.getSharedPreferences(UserGuideActivity.COMPLETIONS_PREF_FILE, Activity.MODE_PRIVATE);
		return !prefs.getBoolean(this.activity.getLocalClassName(), false);
	}

	/**
	 * Starts UserGuideActivity again with the instructions packed into a Bundle; UserGuideActivity
	 * reads that Bundle only in onNewIntent.
	 */
	final void showInstructions(InstructionList instructions, boolean newTask) {
		Intent intent = new Intent(activity, UserGuideActivity.class);
		intent.putExtra(UserGuideActivity.EXTRAS_BUNDLE_KEY, instructions.toBundle());
		activity.startActivity(intent);
	}

	/**
	 * Represent the position of a guide component instruction.
	 */
	public static enum Position {
		// The following positions are relative to the target.
		/** Place the guide instruction to the right of the target. */
		RIGHT,
		/**
		 * UserGuideActivity places only TOP, RIGHT and BELOW around the target; LEFT, BOTTOM and
		 * ABOVE end up at the popup layout's top-left corner.
		 */
		LEFT,
		BOTTOM,
		TOP,
		ABOVE,
		BELOW
	}

	/**
	 * A step tied to one view id of the activity, which measures the view only when its
	 * instruction is built.
	 */
	private static class ViewTargetStep implements GuideStep {
		private Activity activity;
		private int targetId;
		private Position position;
		private int drawableId;

		public ViewTargetStep(Activity activity, int targetId, Position position, int drawableId) {
			this.activity = activity;
			this.targetId = targetId;
			this.position = position;
			this.drawableId = drawableId;
		}

		@Override
		public boolean isReady() {
			// A step counts as ready once the view exists and has a non-zero width, meaning it has
			// been laid out; a view that is never found keeps the guide waiting.
			View target = activity.findViewById(targetId);

			return target != null && target.getWidth() != 0;
		}

		@Override
		public GuideInstruction buildInstruction() {
			Rect bounds = computeBounds();
			return new GuideInstruction(bounds, position, drawableId);
		}

		/**
		 * Returns the target's screen rectangle relative to the action bar container. For example,
		 * a 100x50 target at screen (40, 300) with the container at (0, 75) gives Rect(40, 225,
		 * 140, 275). With no container, the offset stays (0, 0).
		 */
		private Rect computeBounds() {
			// Adjust to offset the action bar
			int[] actionBarOffset = new int[2];
			activity.getWindow().getDecorView();
			// The action bar container is found by the platform's id name; getIdentifier gives 0
			// when the platform defines none.
			int actionBarId = activity.getResources().getIdentifier("action_bar_container", "id", "android");

			View actionBarContainer = activity.findViewById(actionBarId);
			if (actionBarContainer != null) {
				actionBarContainer.getLocationOnScreen(actionBarOffset);
			}

			// Determine the location of the actual target on the screen.
			View target = activity.getWindow().getDecorView().findViewById(targetId);
			int[] targetOffset = new int[2];
			target.getLocationOnScreen(targetOffset);

			// Adjust the target offset to accommodate for the action bar position.
			targetOffset[0] -= actionBarOffset[0];
			targetOffset[1] -= actionBarOffset[1];

			// Create the new Rect.
			int left = targetOffset[0];
			int top = targetOffset[1];
			int right = targetOffset[0] + target.getWidth();
			int bottom = targetOffset[1] + target.getHeight();

			return new Rect(left, top, right, bottom);
		}
	}

	/**
	 * Provides details about a single guide instruction.
	 */
	public static class GuideInstruction {
		/**
		 * These are the coordinates computeBounds produces, and UserGuideActivity uses them
		 * directly as margins.
		 */
		private Rect bounds;
		private Position position;
		private int drawableId;

		public GuideInstruction(Rect bounds, Position position, int drawableId) {
			this.bounds = bounds;
			this.position = position;
			this.drawableId = drawableId;
		}

		public Position getPosition() {
			return position;
		}

		private void setPosition(Position position) {
			this.position = position;
		}

		public int getDrawableId() {
			return drawableId;
		}

		private void setDrawableId(int drawableId) {
			this.drawableId = drawableId;
		}

		public Rect getBounds() {
			return bounds;
		}

		private void setBounds(Rect bounds) {
			this.bounds = bounds;
		}

		/**
		 * Stores the rectangle as its flattened string, plus the drawable id and the position
		 * name, under the three keys that fromBundle reads back.
		 */
		public Bundle toBundle() {
			Bundle result = new Bundle();

			result.putString("Rect", bounds.flattenToString());
			result.putInt("id", drawableId);
			result.putString("pos", position.name());

			return result;
		}

		/**
		 * Expects a bundle written by toBundle; the stored position name must match a constant.
		 */
		public static GuideInstruction fromBundle(Bundle bundle) {
			return new GuideInstruction(
				Rect.unflattenFromString(bundle.getString("Rect")),
				Position.valueOf(bundle.getString("pos")),
				bundle.getInt("id")
			);
		}
	}

	/**
	 * LayoutReadyListener polls isReady on each layout pass and calls buildInstruction only after
	 * every step reports ready.
	 */
	interface GuideStep {
		boolean isReady();

		GuideInstruction buildInstruction();
	}

	/**
	 * An ordered list of instructions that can travel inside an Intent as a Bundle.
	 */
	public static class InstructionList {
		List<GuideInstruction> instructions;

		public InstructionList() {
			instructions = new ArrayList<GuideUtils.GuideInstruction>();
		}

		public InstructionList(List<GuideInstruction> instructions) {
			this.instructions = instructions;
		}

		public GuideInstruction get(int index) {
			return instructions.get(index);
		}

		public int getCount() {
			return instructions.size();
		}

		private void add(GuideInstruction instruction) {
			instructions.add(instruction);
		}

		/**
		 * Each instruction goes into its own nested bundle under instruction0, instruction1 and so
		 * on. The array of those keys, stored under instruction, keeps their order; for example,
		 * two instructions give the keys [instruction0, instruction1].
		 */
		public Bundle toBundle() {
			Bundle result = new Bundle();
			String[] keys = new String[instructions.size()];

			for (int i = 0; i < instructions.size(); i++) {
				result.putBundle("instruction" + i, instructions.get(i).toBundle());
				keys[i] = "instruction" + i;
			}

			result.putStringArray("instruction", keys);

			return result;
		}

		/**
		 * Reads the key array and rebuilds the instructions in that order, so the order written by
		 * toBundle is kept.
		 */
		public static InstructionList fromBundle(Bundle bundle) {
			InstructionList result = new InstructionList();

			String[] keys;

			keys = bundle.getStringArray("instruction");

			for (int i = 0; i < keys.length; i++) {
				result.add(GuideInstruction.fromBundle(bundle.getBundle(keys[i])));
			}

			return result;
		}

		/**
		 * Collects instructions in the order added; LayoutReadyListener adds them in step order.
		 */
		public static class InstructionListBuilder {
			List<GuideInstruction> instructions;

			public InstructionListBuilder() {
				instructions = new ArrayList<GuideInstruction>();
			}

			public InstructionListBuilder addInstruction(Rect bounds, Position pos, int drawableId) {
				GuideInstruction instruction = new GuideInstruction(bounds, pos, drawableId);
				instructions.add(instruction);
				return this;
			}

			public InstructionListBuilder addInstruction(GuideInstruction instruction) {
				instructions.add(instruction);
				return this;
			}

			/**
			 * The new list wraps the builder's own list object rather than a copy.
			 */
			public InstructionList build() {
				return new InstructionList(instructions);
			}
		}
	}
}
